/*
 * Handler that, for messages with what 0xa, writes msg.obj's text into the main activity's
 * statusText; other codes are ignored, and obj must be non-null.
 */
package com.quavalia.bulter.system.activity;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
	/** 主界面Activity */
	private MainActivity mainActivity;

	/**
	 * @param mainActivity 主界面Activity
	 */
	MainHandler(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0xa) {
			mainActivity.statusText.setText(msg.obj.toString());
		}
	}
}
