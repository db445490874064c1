/*
 * Touch listener for OthersAddActivity that hides the soft keyboard through its title view and
 * returns false, so the touch still gets its normal handling.
 */
package com.quavalia.bulter.tally.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * 
 * 输入框监听事件
 *
 */
final class DismissPopupTouchListener implements OnTouchListener {
	
	private OthersAddActivity activity;

	DismissPopupTouchListener(OthersAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.titleView.hideSoftInput(false);
		return false;
	}
}
