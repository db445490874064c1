/*
 * Hides the soft keyboard through titleView on any touch and returns false, so the touched view
 * still handles the event.
 */
package com.quavalia.bulter.system.activity;

import android.view.MotionEvent;
import android.view.View;

final class RegisterTouchListener implements View.OnTouchListener {
	private RegisterActivity activity;

	RegisterTouchListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.titleView.hideSoftInput(false);
		return false;
	}
}
