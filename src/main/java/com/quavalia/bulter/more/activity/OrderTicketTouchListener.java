/*
 * Hides the soft keyboard through the title bar on any touch of the view it is attached to.
 */
package com.quavalia.bulter.more.activity;

import android.view.MotionEvent;
import android.view.View;

final class OrderTicketTouchListener implements View.OnTouchListener {
	private OrderTicketHandleActivity activity;

	OrderTicketTouchListener(OrderTicketHandleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.titleView.hideSoftInput(false);
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}
}
