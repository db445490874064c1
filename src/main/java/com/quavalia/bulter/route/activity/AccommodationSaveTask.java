/*
 * Saves a member list to the local tables on the given executor. When TableDao.saveMembers reports
 * true, that list becomes the new pendingRoutes content, the statistics are updated and the
 * progress dialog is closed.
 */
package com.quavalia.bulter.route.activity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;

final class AccommodationSaveTask extends BackgroundTask {

	private AccommodationActivity activity;
	private ArrayList roomList;

	AccommodationSaveTask(AccommodationActivity activity,
			ExecutorService executor, ArrayList list) {
		super(executor);
		this.activity = activity;
		this.roomList = list;
	}

	@Override
	protected void onPrepare() {
	}

	@Override
	protected void onResult(Object result) {
		// On false nothing happens and the dialog stays open. A null result fails when it is
		// unboxed.
		if ((Boolean) result) {
			TApplication.pendingRoutes.clear();
			TApplication.pendingRoutes.addAll(roomList);
			activity.updateStatistics(roomList);
			activity.alertDialog.dismiss();
		}
	}

	@Override
	protected Object doInBackground() {
		new TableDao();
		return TableDao.saveMembers(roomList);
	}

}
