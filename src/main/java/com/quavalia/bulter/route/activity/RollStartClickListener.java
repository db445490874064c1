/*
 * Every click on the view it is attached to calls exit() on the stored CallTheRollActivity.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

final class RollStartClickListener implements View.OnClickListener {
	private CallTheRollActivity rollActivity;

	RollStartClickListener(CallTheRollActivity rollActivity) {
		this.rollActivity = rollActivity;
	}

	@Override
	public final void onClick(View v) {
		this.rollActivity.exit();
	}

}
