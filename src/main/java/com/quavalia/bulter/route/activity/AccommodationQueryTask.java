/*
 * Uploads a visitor batch for one hotel under the current route id, with the fixed argument "2",
 * and tells the user only about failures.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class AccommodationQueryTask extends BackgroundTask {

	private AccommodationActivity activity;
	private String hotelId;

	AccommodationQueryTask(AccommodationActivity activity,
			String hotelId) {
		super();
		this.activity = activity;
		this.hotelId = hotelId;
	}

	@Override
	protected void onPrepare() {

	}

	@Override
	protected void onResult(Object result) {
		ResponseBean rb = (ResponseBean) result;
		// Success is only logged. On failure the server's info text is shown as a toast.
		if (rb.isSuccess()) {
			LogUtils.debug(rb.toString());
		} else {
			AppUtils.showToast(activity, rb.getInfo());
		}

	}

	@Override
	protected Object doInBackground() {
		new ApiService();
		// The route id is read from routeManager when the task runs, not when it is built.
		return ApiService.uploadVisitorsBatch(hotelId,
				TApplication.routeManager.getRouteId(), "2");
	}

}
