package com.quavalia.bulter.system.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Runs SettingActivity.clearUserData on whatever thread executes it, then posts the UI work to the
 * UI thread.
 */
final class LogoutRunnable implements Runnable {
	final SettingActivity activity;
	final SweetAlertDialog dialog;

	LogoutRunnable(SettingActivity activity, SweetAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		SettingActivity.clearUserData(this.activity);
		this.activity.runOnUiThread(new ShowToastRunnable(this));
	}
}
