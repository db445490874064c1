/*
 * Opens SmsCompileActivity for a new template with addRequestCode, so its result returns to
 * SmsLibraryActivity.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

import common.AppUtils;

final class SmsLibraryAddClickListener implements View.OnClickListener {

	private SmsLibraryActivity activity;

	SmsLibraryAddClickListener(SmsLibraryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.startActivityForResult(activity, SmsCompileActivity.class,
				SmsLibraryActivity.addRequestCode);
	}

}
