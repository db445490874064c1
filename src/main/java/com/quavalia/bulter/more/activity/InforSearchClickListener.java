/*
 * Click handler for TravelInformationActivity that opens InforSearchActivity with no extras,
 * whichever view was clicked.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

import common.AppUtils;

final class InforSearchClickListener implements View.OnClickListener {
	private TravelInformationActivity activity;
	
	InforSearchClickListener(TravelInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.startActivity(activity, InforSearchActivity.class);
	}
}
