/*
 * Hides the soft keyboard through the title view on every touch, then returns false so the touched
 * view still handles the event.
 */
package com.quavalia.bulter.tally.activity;

import android.view.MotionEvent;
import android.view.View;

final class AddAccountPaperTouchListener implements View.OnTouchListener {
	private AddAccountPaperActivity activity;

	AddAccountPaperTouchListener(AddAccountPaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.titleView.hideSoftInput(false);
		return false;
	}
}
