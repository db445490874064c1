/*
 * Submits the group name when the keyboard's Done action fires.
 */
package com.quavalia.bulter.route.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class VisitorGroupEditorActionListener implements
		TextView.OnEditorActionListener {

	private VisitorGroupActivity activity;

	VisitorGroupEditorActionListener(VisitorGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only Done returns true, which marks the event as handled. Any other action returns false
		// and is left to default handling.
		boolean result = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.submitName();
			result = true;
		}
		return result;
	}

}
