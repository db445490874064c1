/*
 * Consumes ACTION_MOVE events whose y coordinate is nonzero and returns every other event
 * unhandled; the activity argument is ignored.
 */
package com.quavalia.bulter.tally.activity;

import android.view.MotionEvent;
import android.view.View;

final class AddAccountPaperScrollTouchListener implements View.OnTouchListener {
	AddAccountPaperScrollTouchListener(AddAccountPaperActivity activity) {

	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 有纵向移动时拦截滑动事件
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (event.getY() > 0 || event.getY() < 0) {
				return true;
			}
		}
		return false;
	}
}
