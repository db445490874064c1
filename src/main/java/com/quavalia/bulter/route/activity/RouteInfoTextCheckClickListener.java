package com.quavalia.bulter.route.activity;

import android.view.View;
import android.widget.TextView;

import common.AppUtils;

final class RouteInfoTextCheckClickListener implements View.OnClickListener {

	private RouteInfoActivity activity;
	private TextView view;

	/**
	 * Like RouteInfoTextClickListener, but the bound text is trimmed and checked with
	 * AppUtils.isEmpty first, so an empty phone dials nothing.
	 */
	RouteInfoTextCheckClickListener(RouteInfoActivity context, TextView textView) {
		this.activity = context;
		this.view = textView;
	}

	@Override
	public final void onClick(View v) {
		String data = view.getText().toString().trim();
		if (!AppUtils.isEmpty(data)) {
			this.activity.callPhone(data);
		}
	}

}
