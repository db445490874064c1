/*
 * Key listener for AdvertisingWebActivity: key code 4 steps the WebView back while history exists
 * and returns true to consume the key; otherwise it returns false so the key passes on.
 */
package com.quavalia.bulter.system.activity;

import android.view.KeyEvent;
import android.view.View;

final class WebKeyListener implements View.OnKeyListener {
	private AdvertisingWebActivity activity;

	WebKeyListener(AdvertisingWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((keyCode == 4) && (this.activity.webView.canGoBack())) {
			this.activity.webView.goBack();
			return true;
		}
		return false;
	}
}
