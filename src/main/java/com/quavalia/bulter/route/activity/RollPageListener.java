/*
 * Reacts only to page selection, calling CallTheRollActivity.notifyAllDataChange when the
 * activity's allVisitors list has entries; with an empty list, and on scroll events, nothing
 * happens.
 */
package com.quavalia.bulter.route.activity;

import android.support.v4.view.ViewPager;

final class RollPageListener implements ViewPager.OnPageChangeListener {
	private CallTheRollActivity rollActivity;

	RollPageListener(CallTheRollActivity rollActivity) {
		this.rollActivity = rollActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int index) {
		if (this.rollActivity.allVisitors.size() > 0) {
			CallTheRollActivity.notifyAllDataChange(this.rollActivity);
		}
	}
}
