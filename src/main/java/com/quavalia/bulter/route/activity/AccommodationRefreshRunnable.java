/*
 * Runnable that saves the hotel data held by TApplication.routeManager through
 * TableDao.updateHotel. AccommodationAddTask hands it to TaskExecutor after adding a hotel.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;

final class AccommodationRefreshRunnable implements Runnable {

	AccommodationRefreshRunnable(AccommodationActivity activity) {
	}

	@Override
	public void run() {
		new TableDao();
		TableDao.updateHotel(TApplication.routeManager);
	}

}
