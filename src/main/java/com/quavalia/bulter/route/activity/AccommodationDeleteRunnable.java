/*
 * Runnable that stores a hotel id as the current guide's selected hotel, both in table_rolllist
 * and in routeManager, then has the UI thread redraw the room menu.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;

final class AccommodationDeleteRunnable implements Runnable {

	private AccommodationActivity activity;
	private String hotelId;

	AccommodationDeleteRunnable(AccommodationActivity activity,
			String hotelId) {
		this.activity = activity;
		this.hotelId = hotelId;
	}

	/**
	 * Writes the guide's select_hotel_id, then sets the in-memory selection; the menu is redrawn
	 * on the UI thread.
	 */
	@Override
	public void run() {
		new TableDao();
		// A fresh handle is opened for this one update and closed after it. The guide_id filter
		// limits the change to the current guide's row.
		DatabaseHelper db = DbCache.reopenDatabase();
		db.update2(false, "table_rolllist", new String[] { "select_hotel_id" },
				new String[] { hotelId }, "guide_id=?", new String[] { TApplication.routeManager.getGuideId() });
		db.close();
		TApplication.routeManager.setSelectHotelId(hotelId);
		// runOnUiThread lets this runnable be run on a worker thread while the menu still changes
		// on the UI thread.
		activity.runOnUiThread(new RoomMenuNotifyRunnable(activity));
	}
}
