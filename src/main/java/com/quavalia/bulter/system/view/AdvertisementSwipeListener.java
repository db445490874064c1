/*
 * Touch listener for the advertisement pager. It pauses auto-scroll while a finger is down, treats
 * a short press as an item tap, and restarts auto-scroll five seconds after release.
 */
package com.quavalia.bulter.system.view;

import android.view.MotionEvent;
import android.view.View;

final class AdvertisementSwipeListener implements View.OnTouchListener {
	private AdvertisementView advertisement;

	AdvertisementSwipeListener(AdvertisementView advertisement) {
		this.advertisement = advertisement;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// scrollCount and selectedIndex hold the press X and Y here, in pixels, truncated to
			// int.
			advertisement.scrollCount = (int) event.getX();
			advertisement.selectedIndex = (int) event.getY();
			advertisement.handler.removeCallbacks(advertisement.autoScrollRunnable);
			break;
		case MotionEvent.ACTION_UP:
			// Movement under 10 pixels on both axes counts as a tap, and the listener gets the
			// current item modulo the item count.
			if (Math.abs(event.getX() - advertisement.scrollCount) < 10
					&& Math.abs(event.getY() - advertisement.selectedIndex) < 10) {
				if (advertisement.listener != null) {
					advertisement.listener
							.onResult(advertisement.viewPager.getCurrentItem()
									% advertisement.items.size());
				}
			}
			advertisement.handler.postDelayed(advertisement.autoScrollRunnable,
					5000L);
			break;
		}
		// Returning false leaves the event to the pager, so swiping still works.
		return false;
	}
}
