/*
 * Opens RestaurantAddActivity for a result from the add button in the list footer, with the same
 * context and request code as the floating button's listener.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;

import com.quavalia.bulter.tally.activity.RenderAccountActivity;
import com.quavalia.bulter.tally.activity.RestaurantAddActivity;

import common.AppUtils;

final class RestaurantFooterClickListener implements View.OnClickListener {
	private RestaurantListView view;

	RestaurantFooterClickListener(RestaurantListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.startForResult(view.context,RestaurantAddActivity.class,
				RenderAccountActivity.requestCode);
	}
}
