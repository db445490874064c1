package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;

final class RollSyncRunnable implements Runnable {
	RollSyncRunnable(CallTheRollActivity rollActivity) {
	}

	@Override
	public final void run() {
		// Unlike RollLoginRunnable, this saves the route flags every time, with no flag check.
		TableDao.updateRollListStatus(TApplication.routeManager);
	}
}
