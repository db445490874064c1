/*
 * Back-button handler that asks for confirmation before leaving the SMS editor. The dialog's
 * callback finishes the activity.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class SmsCompileBackClickListener implements View.OnClickListener {

	/**
	 * Package-visible so SmsCompileExitCallback can reach the activity through this listener.
	 */
	final SmsCompileActivity activity;

	SmsCompileBackClickListener(SmsCompileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.showDialog(activity, activity.getString(R.string.SmsCompileActivity_021), activity.getString(R.string.AppUtils_067),
				activity.getString(R.string.AppUtils_070), activity.getString(R.string.SmsLibraryActivity_011),
				new SmsCompileExitCallback(this));
	}

}
