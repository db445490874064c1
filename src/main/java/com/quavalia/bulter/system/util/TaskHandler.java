/*
 * Passes a finished BackgroundTask's result to onResult on the handler's thread, and only for
 * messages whose what equals taskId.
 */
package com.quavalia.bulter.system.util;

import android.os.Handler;
import android.os.Message;

final class TaskHandler extends Handler {
	
	private BackgroundTask task;
	
	TaskHandler(BackgroundTask task) {
		this.task = task;
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		if (task.taskId == message.what) {
			task.onResult(message.obj);
		}
	}
}
