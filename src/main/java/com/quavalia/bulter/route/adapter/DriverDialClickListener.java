/*
 * Opens the phone dialer with the number shown in the given text view, read and trimmed at click
 * time. ACTION_DIAL only fills in the dialer and does not place the call.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * 
 * Description: 拨号事件监听器
 * 
 * 
 */
final class DriverDialClickListener implements View.OnClickListener {

	private DriverSwipeAdapter adapter;
	private TextView phoneView;

	DriverDialClickListener(DriverSwipeAdapter adapter, TextView phoneView) {
		this.adapter = adapter;
		this.phoneView = phoneView;
	}

	@Override
	public void onClick(View v) {
		Intent intentOutApp = new Intent(
				Intent.ACTION_DIAL,
				Uri.parse("tel:" + phoneView.getText().toString().trim()));
		// Started from the adapter's context.
		adapter.context.startActivity(intentOutApp);
	}

}
