/*
 * Creates one single-thread executor per holder on the first getExecutor call and returns it
 * afterward, so submitted tasks run one at a time.
 */
package com.quavalia.bulter.system.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorHolder {
	
	private ExecutorService executor;
	
	public final ExecutorService getExecutor() {
		if (this.executor == null) {
			this.executor = Executors.newSingleThreadExecutor();
		}
		
		return this.executor;
	}
	
}
