/*
 * Asks the server for the latest app version and compares it with TApplication.deviceInfo. A
 * different value opens SettingActivity.showUpdateDialog, and an equal one shows the up-to-date
 * toast.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.AppVersionBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

final class VersionCheckTask extends BackgroundTask {
	private SettingActivity activity;

	VersionCheckTask(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final void onResult(Object obj) {
		ResponseBean result = (ResponseBean) obj;
		if (result.isSuccess()) {
			AppVersionBean info = (AppVersionBean) result.getData();
			// This is plain string equality, so any difference counts as an update, not only a
			// higher version.
			if (!info.getVersion().equals(TApplication.deviceInfo)) {
				SettingActivity.showUpdateDialog(this.activity, info);
			} else {
				AppUtils.showToast(this.activity, this.activity.getString(R.string.now_is_new));
			}
		} else {
			// The error toast uses the application context rather than the activity.
			AppUtils.showToast(TApplication.appContext, result.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		ApiClient client = new ApiClient();
		return client.checkUpdate();
	}
}
