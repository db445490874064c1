/*
 * Page-change listener that keeps the advertisement indicator and title in step with the selected
 * pager page; it handles only page selection.
 */
package com.quavalia.bulter.system.view;

import android.support.v4.view.ViewPager;

final class AdvertisementPageListener implements ViewPager.OnPageChangeListener {
	private AdvertisementView advertisement;

	AdvertisementPageListener(AdvertisementView advertisement) {
		this.advertisement = advertisement;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int page) {
		// The modulo wraps page positions back into the item range; for example, page 7 with 5
		// items gives 2.
		advertisement.indicatorGroup.check(page
				% advertisement.items.size());
		AdvertisementView.updateTitle(advertisement, page
				% advertisement.items.size());
	}
}
