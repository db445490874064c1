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
	 * The update has no where clause, so every table_rolllist row gets this select_hotel_id. The
	 * in-memory selection is set after the write.
	 */
	@Override
	public void run() {
		new TableDao();
		DatabaseHelper db = DbCache.getDatabase();
		db.update(false, "table_rolllist", new String[] { "select_hotel_id" },
				new String[] { hotelId }, null, null);
		db.close();
		TApplication.routeManager.setSelectHotelId(hotelId);
		activity.roomAdapter.notifyDataSetChanged();
	}
}
