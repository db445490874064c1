/*
 * Fetches a route plan's detail from the server and shows it on RouteInfoActivity. onPrepare shows
 * the caller's dialog. doInBackground asks RouteService for the plan using the activity's routeId
 * and billsType, the current location city and an empty last argument. onResult passes the
 * RouteBean to showRouteInfo on success or toasts the server info on failure, then dismisses the
 * dialog in either case.
 */
package com.quavalia.bulter.route.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import common.AppUtils;

import java.util.concurrent.ExecutorService;

/**
 * 行程信息获取
 */
final class RouteInfoLoadTask extends BackgroundTask {

	private RouteInfoActivity activity;
	private SweetAlertDialog dialog;

	RouteInfoLoadTask(RouteInfoActivity activity, ExecutorService threadPool,
			SweetAlertDialog dialog) {
		super(threadPool);
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	protected final void onPrepare() {
		dialog.show();
	}

	@Override
	protected final void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess()) {
			RouteBean route = (RouteBean) response.getData();
			activity.showRouteInfo(route);
		} else {
			AppUtils.showToast(activity, response.getInfo());
		}
		dialog.dismiss();
	}

	@Override
	protected final Object doInBackground() {
		RouteService routeService = new RouteService();
		String cityName = TApplication.locationInfo.getLocationCity();
		Object model = routeService.getRoutePlanDetail(activity.routeId,
				activity.billsType, cityName, "");
		return model;
	}

}
