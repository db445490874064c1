/*
 * Defers showImages until the ViewPager has been measured, recording its size first so the images
 * can use it.
 */
package com.quavalia.bulter.tally.activity;

import android.view.ViewTreeObserver;

final class ImageBrowsePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private SelectImageBrowseActivity activity;

	ImageBrowsePreDrawListener(SelectImageBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreDraw() {
		// measured stops this from repeating on every frame; returning true lets each draw go
		// ahead.
		if (false == activity.measured) {
			activity.viewHeight = activity.viewPager.getMeasuredHeight();
			activity.viewWidth = activity.viewPager.getMeasuredWidth();

			activity.showImages();
			activity.measured = true;
		}
		return true;
	}

}
