/*
 * Sends a delete request for one driver of the current route and reports the outcome.
 * doInBackground builds the request from TApplication values plus the driver id. onResult then
 * either refreshes through the adapter's listener and shows a success toast, or shows the server's
 * info text.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import common.AppUtils;

import java.util.HashMap;

/**
 * 
 * Description: 删除司机任务
 * 
 * 
 */
final class DeleteDriverTask extends BackgroundTask {

	private String driverId;
	private DriverSwipeAdapter adapter;

	DeleteDriverTask(DriverSwipeAdapter adapter, String driverId) {
		super();
		this.adapter = adapter;
		this.driverId = driverId;
	}

	@Override
	protected void onPrepare() {
	}

	@Override
	protected void onResult(Object result) {
		ResponseBean responseBean = (ResponseBean) result;
		if (responseBean.isSuccess()) {
			// adapter.listener is only assigned through setListener, so it must be set before any
			// delete completes.
			adapter.listener.refresh();
			AppUtils.showToast(adapter.context,
					adapter.context
							.getString(R.string.route_toast_warn_delete_driver_success));

		} else {
			// On failure the list is not refreshed, so a row hidden by the delete click stays
			// hidden until it is rebound.
			AppUtils.showToast(adapter.context, responseBean.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		new RouteService();
		HashMap<String, String> params = ApiClient
				.buildBaseParams("niutu.route.RouteInfoService.delRouteDriverInfo");
		// Route and token are read from TApplication at run time, so routeManager must be set
		// before the task runs.
		params.put("route_id", TApplication.routeManager.getRouteId());
		params.put("token_id", TApplication.currentCityName);
		params.put("driver_id", driverId);
		return ApiClient.sendPostRequest(params);
	}

}
