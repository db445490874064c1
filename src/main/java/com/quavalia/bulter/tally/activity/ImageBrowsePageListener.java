/*
 * Keeps the browser's current position and title in step with the ViewPager; only page selection
 * is acted upon.
 */
package com.quavalia.bulter.tally.activity;

import android.support.v4.view.ViewPager;

import com.quavalia.bulter.R;

/**
 * 图片滑动监听器
 * 
 */
final class ImageBrowsePageListener implements ViewPager.OnPageChangeListener {
	private SelectImageBrowseActivity activity;

	ImageBrowsePageListener(SelectImageBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public final void onPageSelected(int arg0) {
		// currentPosition is zero based while the title shows it plus one, so page 0 of 3 images
		// formats current_image_length with 1 and 3.
		activity.currentPosition = arg0;
		String currentLengthStr = activity.getString(R.string.current_image_length);
		String currentLength = String.format(currentLengthStr, arg0 + 1,
				activity.imageList.size());
		activity.titleView.setTitle(currentLength);
	}
}
