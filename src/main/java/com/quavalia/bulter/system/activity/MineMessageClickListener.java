/*
 * Click handler that opens MessageBoxActivity from MineActivity through AppUtils.startActivity,
 * whichever view was clicked.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;

import common.AppUtils;

final class MineMessageClickListener implements View.OnClickListener {
	private MineActivity activity;

	MineMessageClickListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.startActivity(activity, MessageBoxActivity.class);
	}
}
