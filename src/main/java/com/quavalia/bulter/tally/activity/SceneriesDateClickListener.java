/*
 * Opens DateSelectActivity for a result under request code 10, which the activity's result
 * handling must match to recognise this reply.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import common.AppUtils;

final class SceneriesDateClickListener implements View.OnClickListener {
	private SceneriesAddActivity activity;

	SceneriesDateClickListener(SceneriesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		AppUtils.startActivityForResult(activity, DateSelectActivity.class,
				10);
	}

}
