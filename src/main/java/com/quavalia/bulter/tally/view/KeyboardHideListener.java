/*
 * Hides the soft keyboard on every touch of the view it is set on.
 */
package com.quavalia.bulter.tally.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/*
 * 触发器用来隐藏键盘
 */
final class KeyboardHideListener implements View.OnTouchListener {

	private Context context;

	KeyboardHideListener(AccountEditView owner, Context context) {
		this.context = context;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager manager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		// Returning false leaves the touch unconsumed, so the ScrollView still scrolls.
		return false;
	}
}
