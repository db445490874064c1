package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;

final class RollSyncRunnable implements Runnable {
	RollSyncRunnable(CallTheRollActivity rollActivity) {
	}

	@Override
	public final void run() {
		// Unlike RollLoginRunnable, this resets member statuses every time, with no flag check.
		new TableDao().resetMemberStatus(TApplication.routeManager);
	}
}
