package com.quavalia.bulter.system.util;

import android.os.Handler;

import java.util.Random;
import java.util.concurrent.ExecutorService;

/**
 * 在后台执行耗时任务，并通过Handler把结果交回创建它的线程
 */
public abstract class BackgroundTask {
	
	int taskId;
	
	Handler handler;
	
	private Thread workerThread;
	
	private boolean isStarted = false;
	
	public BackgroundTask() {
		
		Random rand = new Random();
		// An id from 0 to 99999 tags this task's messages. TaskHandler drops any message whose
		// what differs.
		this.taskId = rand.nextInt(100000);
		LogUtils.debug("what_message==>>" + this.taskId);
		
		// Handler binds to the constructing thread's Looper, so onPrepare and onResult both run on
		// that thread.
		this.handler = new TaskHandler(this);
		
		// Started from the Looper, once the subclass constructor has set its fields.
		this.handler.post(new TaskStartRunnable(this, null));
	}
	
	public BackgroundTask(ExecutorService executor) {
		
		// This constructor leaves taskId at 0.
		this.handler = new TaskHandler(this);
		
		this.handler.post(new TaskStartRunnable(this, executor));
	}
	
	void start(ExecutorService executor) {
		onPrepare();
		this.workerThread = createWorker();
		// With an executor the Thread is never started; the executor runs it as a plain Runnable.
		if (null == executor) {
			this.workerThread.start();
		} else {
			executor.submit(this.workerThread);
		}
	}
	
	private Thread createWorker() {
		return new Thread(new TaskRunnable(this));
	}
	
	protected abstract void onPrepare();
	
	protected abstract Object doInBackground();
	
	protected abstract void onResult(Object result);
	
}
