/*
 * Back click for UpdataPasswordActivity: the soft keyboard is hidden through titleView before the
 * activity finishes.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;

final class PasswordBackClickListener implements View.OnClickListener {
	private UpdataPasswordActivity activity;

	PasswordBackClickListener(UpdataPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.titleView.hideSoftInput(false);
		this.activity.finish();
	}
}
