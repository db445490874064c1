/*
 * Dials the raw text of the bound TextView through activity.callPhone on each click. Unlike
 * RouteInfoTextCheckClickListener, it neither trims the text nor tests it for empty.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 点击文本的监听事件
 */
final class RouteInfoTextClickListener implements View.OnClickListener {

	private RouteInfoActivity activity;
	private TextView view;

	RouteInfoTextClickListener(RouteInfoActivity activity, TextView textView) {
		this.activity = activity;
		this.view = textView;
	}

	@Override
	public final void onClick(View v) {
		String data = view.getText().toString();
		this.activity.callPhone(data);
	}

}
