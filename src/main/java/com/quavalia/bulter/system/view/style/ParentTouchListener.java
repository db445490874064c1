/*
 * On each touch, stops the parent of the overlay's content view from intercepting touch events.
 */
package com.quavalia.bulter.system.view.style;

import android.view.MotionEvent;
import android.view.View;

final class ParentTouchListener implements View.OnTouchListener {
	private TutorialOverlay listView;

	
	ParentTouchListener(TutorialOverlay listView) {
		this.listView = listView;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		listView.contentView.getParent().requestDisallowInterceptTouchEvent(true);
		// Returning false leaves the event unconsumed, so the view's normal touch handling still
		// runs.
		return false;
	}
}
