/*
 * Handles a tapped advertisement by its index. It dismisses the dialog and opens
 * AdvertisingWebActivity with that ad's link URL in a Bundle, stored under the key read from the
 * intent_key_url string.
 */
package com.quavalia.bulter.system.view;

import android.os.Bundle;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.AdvertisingWebActivity;
import com.quavalia.bulter.system.interf.IntCallback;

import common.AppUtils;

final class AdvertisementItemClickListener implements IntCallback {

	private AdvertisementDialog dialog;

	AdvertisementItemClickListener(AdvertisementDialog context) {
		dialog = context;
	}

	@Override
	public final void onResult(int i) {
		dialog.dismiss();
		Bundle bundle = new Bundle();
		// i must be a valid index into the dialog's adList, or get throws.
		bundle.putString(
				dialog.context.getString(R.string.intent_key_url),
				dialog.adList.get(i).getLinkUrl());
		AppUtils.startActivity(dialog.context, AdvertisingWebActivity.class,
				bundle);
		dialog.dismiss();
	}
}
