/*
 * Drives drag and pinch zoom of the current page's ZoomImageView and passes other events to the
 * activity's gesture detector. It shares touchMode, downPoint, downRawX, moved, doubleTapped and
 * zoomed with the activity and ImageBrowseGestureListener. A DOWN starts a drag, a second pointer
 * starts a pinch, a pointer lift ends it, and MOVE applies whichever mode is active. Returning
 * false during a drag at an image edge leaves the event to the ViewPager so it can turn the page.
 */
package com.quavalia.bulter.tally.activity;

import android.view.MotionEvent;
import android.view.View;

import com.quavalia.bulter.store.view.ZoomImageView;

public final class ImageBrowseTouchListener implements View.OnTouchListener {
	private SelectImageBrowseActivity activity;

	protected ImageBrowseTouchListener(SelectImageBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 取当前页的图片
		activity.currentImageView = (ZoomImageView) activity.viewPager.findViewById(activity.viewPager
				.getCurrentItem());

		// The lookup expects each page's view id to equal its page index; if none matches, the
		// event is left unhandled.
		if (activity.currentImageView == null) {
			return false;
		}

		// touchMode: 0 无, 1 拖动, 2 双指缩放
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.downPoint.x = (int) event.getX();
			activity.downPoint.y = (int) event.getY();

			// Without a bitmap, touchMode, doubleTapped and moved keep their previous values.
			if (activity.currentImageView.getBitmap() != null) {
				activity.downRawX = event.getRawX();
				activity.currentImageView.startDrag(event);
				activity.touchMode = 1;
				activity.doubleTapped = false;
				activity.moved = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			// After a double tap the release goes only to the gesture detector, skipping move
			// detection and border fixing.
			if (activity.doubleTapped) {
				return activity.gestureDetector.onTouchEvent(event);
			}

			// A release more than 10 px from the down point on either axis counts as moved, e.g.
			// down at x 100 and up at x 112.
			if (Math.abs(activity.downPoint.x - event.getX()) > 10.0F
					|| Math.abs(activity.downPoint.y - event.getY()) > 10.0F) {
				activity.moved = true;
			}
			if (activity.currentImageView.getBitmap() != null) {
				if (activity.touchMode == 1) {
					activity.currentImageView.fixBorders(activity.touchMode);
					activity.currentImageView.updateDisplayRect();
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_POINTER_2_UP:
		case 518:
			if (activity.currentImageView.getBitmap() != null) {
				activity.currentImageView.fixBorders(activity.touchMode);
				activity.currentImageView.updateDisplayRect();
			}
			// Any pointer lift resets touchMode to 0, so later moves neither drag nor pinch until
			// a new DOWN.
			activity.touchMode = 0;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_2_DOWN:
		case 517:
			if (activity.currentImageView.getBitmap() != null) {
				activity.currentImageView.startPinch(event);
				activity.touchMode = 2;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (activity.doubleTapped) {
				return activity.gestureDetector.onTouchEvent(event);
			}
			if (activity.currentImageView.getBitmap() != null) {
				if (activity.touchMode == 1) {
					// 判断移动的方向
					float dragDirection = SelectImageBrowseActivity.distance(activity.downRawX, event.getRawX());
					// 图片已到边缘时不拦截，交给ViewPager翻页
					if (activity.currentImageView.isAtRightEdge() && dragDirection > 0) {
						return false;
					}
					if (activity.currentImageView.isAtLeftEdge() && dragDirection < 0) {
						return false;
					}
					// dragImage's result is kept as zoomed and returned, so the move is consumed
					// only when it reports true.
					activity.zoomed = activity.currentImageView.dragImage(event);
					activity.currentImageView.updateDisplayRect();

					return activity.zoomed;
				} else if (activity.touchMode == 2) {
					activity.currentImageView.scaleWithPinch(event);
					activity.currentImageView.updateDisplayRect();
					return true;
				}
			}
			break;
		}
		// Events not returned above, including every DOWN, reach the gesture detector so taps and
		// double taps are still detected.
		return activity.gestureDetector.onTouchEvent(event);
	}
}
