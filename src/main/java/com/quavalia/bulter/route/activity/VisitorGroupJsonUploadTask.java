/*
 * Sends the prepared group JSON with the current route id through ApiService.uploadVisitorGroup.
 * Success is only logged, and failure shows the server's info as a toast.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class VisitorGroupJsonUploadTask extends BackgroundTask {

	private VisitorGroupActivity activity;
	private String groupJson;

	VisitorGroupJsonUploadTask(VisitorGroupActivity activity,
			String groupJson) {
		super();
		this.activity = activity;
		this.groupJson = groupJson;
	}

	@Override
	protected void onPrepare() {

	}

	@Override
	protected void onResult(Object result) {
		ResponseBean rb = (ResponseBean) result;
		if (rb.isSuccess()) {
			LogUtils.debug("uploadVisitoerGroup"+rb.toString());
		} else {
			AppUtils.showToast(activity, rb.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		new ApiService();
		// The route id is read from routeManager when the task runs, not when it is built.
		return ApiService.uploadVisitorGroup(
				groupJson,
				TApplication.routeManager.getRouteId());
	}

}
