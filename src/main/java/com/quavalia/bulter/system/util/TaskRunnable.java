/*
 * Runs on the worker: it tags a message with taskId, stores doInBackground's result in it and
 * sends it. If doInBackground throws, no message is sent.
 */
package com.quavalia.bulter.system.util;

import android.os.Handler;
import android.os.Message;

final class TaskRunnable implements Runnable {
	
	private BackgroundTask task;
	
	TaskRunnable(BackgroundTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		Handler handler = task.handler;
		Message message = handler.obtainMessage();
		message.what = task.taskId;
		message.obj = task.doInBackground();
		task.handler.sendMessage(message);
	}
}
