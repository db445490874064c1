/*
 * Hands runnables to the shared TApplication.threadPool, and the returned Future is discarded.
 */
package com.quavalia.bulter.system.executor;

import com.quavalia.bulter.system.interf.TApplication;

/**
 * 任务执行器
 */
public final class TaskExecutor {
	
	/**
	 * 执行任务
	 * @param runnable
	 */
	public static void execute(Runnable runnable) {
		TApplication.threadPool.submit(runnable);
	}
}
