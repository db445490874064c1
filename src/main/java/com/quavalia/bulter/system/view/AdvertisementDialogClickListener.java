/*
 * Close-button handler: calls the dialog's startAutoPlay, which stops the ad view's auto-scroll,
 * and then dismisses the dialog.
 */
package com.quavalia.bulter.system.view;

import android.view.View;

final class AdvertisementDialogClickListener implements View.OnClickListener {

	private AdvertisementDialog dialog;

	AdvertisementDialogClickListener(AdvertisementDialog context) {
		dialog = context;
	}

	@Override
	public final void onClick(View v) {
		dialog.startAutoPlay();
		dialog.dismiss();
	}
}
