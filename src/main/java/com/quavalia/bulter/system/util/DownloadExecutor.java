/*
 * Holds one process-wide thread pool that runs the per-range download threads that Downloader
 * submits.
 */
package com.quavalia.bulter.system.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DownloadExecutor {
	/**
	 * Five core threads queue work first; only when 128 tasks are queued does it grow to fifteen
	 * threads, and beyond that the oldest queued task is discarded to admit the new one.
	 */
	private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(
			5,
			15,
			60,
			TimeUnit.SECONDS,
			new ArrayBlockingQueue<Runnable>(128),
			new ThreadPoolExecutor.DiscardOldestPolicy());
	
	public static final ThreadPoolExecutor getExecutor() {
		return EXECUTOR;
	}
}
