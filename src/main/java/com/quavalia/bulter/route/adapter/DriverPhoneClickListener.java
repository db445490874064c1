/*
 * Serves rows of add type 1. It opens the dialer with the row's phone text, trimmed and read when
 * clicked. ACTION_DIAL shows the number without placing a call.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * 
 * Description: 司机联系人拨号事件
 * 
 * 
 */
final class DriverPhoneClickListener implements View.OnClickListener {
	private DriverSwipeAdapter adapter;
	private TextView phoneView;

	DriverPhoneClickListener(DriverSwipeAdapter adapter, TextView phoneView) {
		this.adapter = adapter;
		this.phoneView = phoneView;
	}

	@Override
	public void onClick(View v) {
		Intent intentOutApp = new Intent(
				Intent.ACTION_DIAL,
				Uri.parse("tel:" + phoneView.getText().toString().trim()));
		adapter.context.startActivity(intentOutApp);
	}

}
