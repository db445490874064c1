package com.quavalia.bulter.route.activity;

/**
 * Redraws the accommodation screen's room menu on the UI thread.
 */
final class RoomMenuNotifyRunnable implements Runnable {

	private AccommodationActivity activity;

	RoomMenuNotifyRunnable(AccommodationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.roomAdapter.notifyDataSetChanged();
	}
}
