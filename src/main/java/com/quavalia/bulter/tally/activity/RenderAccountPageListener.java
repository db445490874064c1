/*
 * Follows ViewPager page changes for RenderAccountActivity. It records the current and last tabs,
 * saves the summary page's account when leaving tab 0 for a later tab, and hides the soft input on
 * every switch.
 */
package com.quavalia.bulter.tally.activity;

import android.support.v4.view.ViewPager;

final class RenderAccountPageListener implements ViewPager.OnPageChangeListener {

	private RenderAccountActivity activity;

	RenderAccountPageListener(RenderAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int currentPageIndex) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int currentPage) {
		this.activity.currentTab = currentPage;
		// lastTab still holds the previous page here and is updated only after this check, e.g.
		// moving from 0 to 2 saves and moving from 2 to 0 does not.
		if (this.activity.lastTab == 0 && currentPage > 0) {
			this.activity.summaryPage.saveAccount();
		}
		this.activity.lastTab = currentPage;

		this.activity.titleView.hideSoftInput(false);
	}
}
