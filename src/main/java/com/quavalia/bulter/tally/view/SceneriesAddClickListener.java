/*
 * Opens SceneriesAddActivity for a result when the floating add button of a SceneriesListView is
 * tapped, using RenderAccountActivity's request code.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;

import com.quavalia.bulter.tally.activity.RenderAccountActivity;
import com.quavalia.bulter.tally.activity.SceneriesAddActivity;

import common.AppUtils;

final class SceneriesAddClickListener implements View.OnClickListener {
	private SceneriesListView view;

	SceneriesAddClickListener(SceneriesListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.startForResult(view.context,SceneriesAddActivity.class, RenderAccountActivity.requestCode);
	}
}
