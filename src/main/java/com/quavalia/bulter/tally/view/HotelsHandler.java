/*
 * Builds a HotelDeleteTask on the shared pool from each message: msg.obj is the record id string
 * and msg.what is the row position.
 */
package com.quavalia.bulter.tally.view;

import android.os.Handler;
import android.os.Message;

import com.quavalia.bulter.system.interf.TApplication;

final class HotelsHandler extends Handler {

	private HotelsListView owner;

	HotelsHandler(HotelsListView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		new HotelDeleteTask(owner, TApplication.threadPool, (String) msg.obj, msg.what);
	}
}
