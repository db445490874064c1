/*
 * Shows a confirm dialog warning that leaving discards unsaved input; SceneriesBackDialogListener
 * handles the choice and finishes the activity through this listener's package-visible field.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class SceneriesBackClickListener implements View.OnClickListener {
	final SceneriesAddActivity activity;

	SceneriesBackClickListener(SceneriesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.showMessageWithButtons(activity,
				activity.getString(R.string.tally_title),
				activity.getString(R.string.back_without_save),
				activity.getString(R.string.cancel_back),
				activity.getString(R.string.confirm_back),
				new SceneriesBackDialogListener(this));
	}
}
