/*
 * Back button for AdvertisingWebActivity's web page: it steps back through the WebView history and
 * finishes the activity only when no history is left.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;

final class WebBackClickListener implements View.OnClickListener {
	private AdvertisingWebActivity activity;

	WebBackClickListener(AdvertisingWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.webView.canGoBack()) {
			this.activity.webView.goBack();
		} else {
			this.activity.finish();
		}
	}
}
