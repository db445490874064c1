/*
 * Turns a posted message into a delete: msg.obj carries the record id and msg.what its row
 * position, both given to a new SceneriesDeleteTask on TApplication's shared thread pool.
 */
package com.quavalia.bulter.tally.view;

import android.os.Handler;
import android.os.Message;

import com.quavalia.bulter.system.interf.TApplication;

final class SceneriesHandler extends Handler {
	private SceneriesListView view;

	SceneriesHandler(SceneriesListView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String id = (String) msg.obj;
		int position = msg.what;
		new SceneriesDeleteTask(view, TApplication.threadPool, id, position);
	}
}
