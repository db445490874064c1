/*
 * Reads guide members from the local tables on the given executor. It then replaces the contents
 * of TApplication.pendingRoutes with them and passes the same list to updateStatistics.
 */
package com.quavalia.bulter.route.activity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;

final class AccommodationLoadTask extends BackgroundTask {

	private AccommodationActivity activity;

	AccommodationLoadTask(AccommodationActivity activity,
			ExecutorService executor) {
		super(executor);
		this.activity = activity;
	}

	@Override
	protected void onPrepare() {

	}

	@Override
	protected void onResult(Object result) {
		ArrayList list = (ArrayList) result;
		// Clearing before addAll leaves pendingRoutes with exactly this load and no entries from
		// earlier loads.
		TApplication.pendingRoutes.clear();
		TApplication.pendingRoutes.addAll(list);
		activity.updateStatistics(list);
	}

	@Override
	protected Object doInBackground() {
		new TableDao();
		return TableDao.getGuideMembers();
	}

}
