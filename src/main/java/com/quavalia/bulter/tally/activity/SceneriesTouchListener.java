/*
 * Hides the soft keyboard on any touch and returns false, so the touched view still handles the
 * event.
 */
package com.quavalia.bulter.tally.activity;

import android.view.MotionEvent;
import android.view.View;

final class SceneriesTouchListener implements View.OnTouchListener {
	private SceneriesAddActivity activity;

	SceneriesTouchListener(SceneriesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		activity.titleView.hideSoftInput(false);
		return false;
	}

}
