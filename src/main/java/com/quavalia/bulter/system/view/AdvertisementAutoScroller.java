/*
 * Runnable that moves the advertisement pager forward one page and wraps from the last item back
 * to the first. It then queues the view's auto-scroll runnable again on its handler, five seconds
 * later.
 */
package com.quavalia.bulter.system.view;

/**
 * 广告自动滚动
 */
final class AdvertisementAutoScroller implements Runnable {
	private AdvertisementView advertisement;

	private AdvertisementAutoScroller(AdvertisementView advertisement) {
		this.advertisement = advertisement;
	}

	AdvertisementAutoScroller(AdvertisementView advertisement, byte unused) {
		this(advertisement);
	}

	@Override
	public final void run() {
		// The last item is itemCount - 1, so for 4 items page 3 goes back to 0 and any other page
		// goes to the next one.
		if (advertisement.viewPager.getCurrentItem() == (advertisement.itemCount - 1)) {
			advertisement.viewPager.setCurrentItem(0);
		} else {
			advertisement.viewPager
					.setCurrentItem(advertisement.viewPager.getCurrentItem() + 1);
		}
		// Pending copies of the runnable are cleared before the repost, so repeated runs do not
		// pile up extra scrolls.
		advertisement.handler.removeCallbacks(advertisement.autoScrollRunnable);
		advertisement.handler.postDelayed(advertisement.autoScrollRunnable,
				5000L);
	}
}
