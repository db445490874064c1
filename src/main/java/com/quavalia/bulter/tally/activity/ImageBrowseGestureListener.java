/*
 * Handles double and single taps in the image browser by toggling zoom and menu state shared with
 * SelectImageBrowseActivity and ImageBrowseTouchListener.
 */
package com.quavalia.bulter.tally.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双击监听
 * 
 */
final class ImageBrowseGestureListener implements GestureDetector.OnDoubleTapListener {
	private SelectImageBrowseActivity activity;

	ImageBrowseGestureListener(SelectImageBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		// Set before the bitmap check so the touch listener sends later UP and MOVE events
		// straight to the gesture detector.
		activity.doubleTapped = true;
		if (activity.currentImageView.getBitmap() != null) {
			// zoomed flips on each double tap: a zoomed image is reset to its base matrix, an
			// unzoomed one is zoomed in, and both are recentred.
			if (activity.zoomed) {
				activity.currentImageView.resetMatrix();
				activity.currentImageView.centerImage();
				activity.zoomed = false;
			} else {
				activity.currentImageView.zoomIn();
				activity.currentImageView.centerImage();
				activity.zoomed = true;
			}
		}
		return false;
	}

	@Override
	public final boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		// moved is set by the touch listener on ACTION_UP after travel over 10 px, so a drag does
		// not toggle the menu.
		if (!activity.moved) {
			if (activity.menuLayout.isShown()) {
				activity.menuLayout.setVisibility(View.GONE);
			} else {
				activity.menuLayout.setVisibility(View.VISIBLE);
			}
		}
		return false;
	}

}
