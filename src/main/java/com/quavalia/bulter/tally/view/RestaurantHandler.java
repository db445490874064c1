/*
 * Turns a posted message into a delete: msg.obj carries the record id and msg.what its row
 * position, both given to a new RestaurantDeleteTask on the shared thread pool.
 */
package com.quavalia.bulter.tally.view;

import android.os.Handler;
import android.os.Message;

import com.quavalia.bulter.system.interf.TApplication;

final class RestaurantHandler extends Handler {
	private RestaurantListView view;

	RestaurantHandler(RestaurantListView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		String id = (String) msg.obj;
		int position = msg.what;
		new RestaurantDeleteTask(view, TApplication.threadPool, id, position);
	}
}
