package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;

final class RollLoginRunnable implements Runnable {
	RollLoginRunnable(CallTheRollActivity rollActivity) {
	}

	@Override
	public final void run() {
		// Runs only while not yet roll-called. A status of "1" is set only when none exists, then
		// the route flags are saved.
		if (!TApplication.routeManager.isRollCalled()) {
			if (!TApplication.routeManager.hasRollStatus()) {
				TApplication.routeManager.setRollStatus("1");
			}
			TApplication.routeManager.setRollCalled(true);
			TableDao.updateRollListStatus(TApplication.routeManager);
		}
	}
}
