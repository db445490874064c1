package com.quavalia.bulter.system.util;

import java.util.concurrent.ExecutorService;

/**
 * Starts the task from the Looper, with its executor or on a new thread when that is null.
 */
final class TaskStartRunnable implements Runnable {

	private BackgroundTask task;
	private ExecutorService executor;

	TaskStartRunnable(BackgroundTask task, ExecutorService executor) {
		this.task = task;
		this.executor = executor;
	}

	@Override
	public final void run() {
		task.start(executor);
	}
}
