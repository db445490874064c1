/*
 * Uploads a visitor batch in the background, passing the stored number, the route id from
 * routeManager and the fixed flag "1". On a successful response it marks the route as roll-called
 * and hands control back to CallTheRollActivity.runRollTask; on failure it does nothing.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

final class RollCheckTask extends BackgroundTask {
	private CallTheRollActivity rollActivity;
	private String number;

	RollCheckTask(CallTheRollActivity rollActivity, String number) {
		super();
		this.rollActivity = rollActivity;
		this.number = number;
	}

	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final void onResult(Object result) {
		if (((ResponseBean) result).isSuccess()) {
			TApplication.routeManager.setRollCalled(true);
			CallTheRollActivity.runRollTask(this.rollActivity);
		}
	}

	@Override
	protected final Object doInBackground() {
		ApiService apiService = new ApiService();
		return apiService.uploadVisitorsBatch(this.number, TApplication.routeManager.getRouteId(), "1");
	}
}
