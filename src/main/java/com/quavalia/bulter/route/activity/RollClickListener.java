/*
 * Forwards every click on the view it is attached to into CallTheRollActivity.showMenuDialog for
 * the stored activity.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

final class RollClickListener implements View.OnClickListener {
	private CallTheRollActivity rollActivity;

	RollClickListener(CallTheRollActivity rollActivity) {
		this.rollActivity = rollActivity;
	}

	@Override
	public final void onClick(View v) {
		CallTheRollActivity.showMenuDialog(this.rollActivity);
	}

}
