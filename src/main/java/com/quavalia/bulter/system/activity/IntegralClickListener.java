/*
 * Click handler that opens MineIntegralActivity from SignInActivity through
 * AppUtils.startActivity; the clicked view is ignored.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;

import common.AppUtils;

final class IntegralClickListener implements View.OnClickListener {
	private SignInActivity activity;

	IntegralClickListener(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.startActivity(activity, MineIntegralActivity.class);
	}
}
