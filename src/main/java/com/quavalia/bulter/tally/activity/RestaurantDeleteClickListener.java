/*
 * Asks for confirmation before leaving without saving; RestaurantDeleteDialogListener handles the
 * choice and finishes the activity through this listener's package-visible field.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class RestaurantDeleteClickListener implements View.OnClickListener {
	final RestaurantAddActivity activity;

	RestaurantDeleteClickListener(RestaurantAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		AppUtils.showMessageWithButtons(activity, activity.getString(R.string.tally_title),
				activity.getString(R.string.back_without_save),
				activity.getString(R.string.cancel_back),
				activity.getString(R.string.confirm_back),
				new RestaurantDeleteDialogListener(this));
	}
}
