/*
 * UI-thread half of LogoutRunnable: it closes that runnable's dialog and shows the cache-cleared
 * toast, reading both through the LogoutRunnable it holds.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;
import common.AppUtils;

final class ShowToastRunnable implements Runnable {
	private LogoutRunnable logoutTask;

	ShowToastRunnable(LogoutRunnable logoutTask) {
		this.logoutTask = logoutTask;
	}

	@Override
	public final void run() {
		this.logoutTask.dialog.dismiss();
		AppUtils.showToast(this.logoutTask.activity, this.logoutTask.activity.getString(R.string.activity_setting_clear_cache_complete));
	}
}
