/*
 * Turns each message into an AccountDeleteTask on the shared thread pool, with msg.obj cast to the
 * record id string and msg.what as its position in the owner's items.
 */
package com.quavalia.bulter.tally.view;

import android.os.Handler;
import android.os.Message;

import com.quavalia.bulter.system.interf.TApplication;

final class AccountHandler extends Handler {

	private AccountListView owner;

	AccountHandler(AccountListView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		new AccountDeleteTask(owner,
				TApplication.threadPool,
				(String) msg.obj,
				msg.what);

	}
}
