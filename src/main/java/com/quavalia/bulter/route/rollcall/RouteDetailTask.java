/*
 * First network step of importing a route: fetches the plan detail for the list item at the given
 * position. On success it adjusts the returned RouteBean, queues RollCallSaveTask to store it,
 * makes it TApplication.routeManager and starts RouteListImportTask for the visitor list. On
 * failure it closes the loading dialog, shows the server message and finishes the
 * SelectRouteActivity.
 */
package com.quavalia.bulter.route.rollcall;

import com.quavalia.bulter.route.activity.SelectRouteActivity;
import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.route.bean.HotelsBean;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.route.util.RouteDataParser;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.util.ArrayList;

final class RouteDetailTask extends BackgroundTask {

	private RouteListFragment fragment;
	private int position;

	RouteDetailTask(RouteListFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}


	/**
	 *
	 * <h3>Description</h3> 请求行程详情
	 *
	 * <h3>Parameters</h3>
	 */
	@Override
	protected Object doInBackground() {
		// The last argument is the route id of the current TApplication.routeManager, or an empty
		// string when none is set yet.
		return new RouteService().getRoutePlanDetail(fragment.routes.get(position).getRouteId(),
				fragment.routes.get(position).getGuideCompanyId(), TApplication.locationInfo.getGuideId(),
				TApplication.routeManager != null ? TApplication.routeManager.getRouteId() : "");
	}

	/**
	 * 
	 * <h3>Description</h3> 开始请求行程详情
	 * 
	 * <h3>Parameters</h3>
	 */
	@Override
	protected void onPrepare() {

	}

	/**
	 * 
	 * <h3>Description</h3> 请求行程详情结束
	 * 
	 * <h3>Parameters</h3>
	 * @param object 参数
	 */
	@Override
	protected void onResult(Object object) {
		ResponseBean responseBean = (ResponseBean) object;
		if (responseBean.isSuccess()) {
			RouteBean routeBean = (RouteBean) responseBean.getData();
			// The state is copied from the list entry, so the saved route_state matches what the
			// list showed. Only entries outside states 2, 3 and 4 reach this point through the
			// import dialog.
			routeBean.setState(fragment.routes.get(position).getState());
			ArrayList<HotelsBean> hotelsBeans = RouteDataParser.parseHotels(routeBean.getHotel());
			// With no parsed hotels the route leader keeps whatever the detail response held.
			// Otherwise it becomes the first hotel's id, which is saved as select_hotel_id.
			if (hotelsBeans.size() > 0){
				routeBean.setRouteLeader(hotelsBeans.get(0).getHotelId());
			}
			TaskExecutor.execute(new RollCallSaveTask(fragment, routeBean));
			TApplication.routeManager = routeBean;
			LogUtils.debug("requestRouteDetail111111111" + routeBean.toString());
			// 开启子线程请求点名列表数据
			new RouteListImportTask(fragment, position);
		} else{
			fragment.loadingDialog.dismiss();
			AppUtils.showToast(fragment.context,responseBean.getInfo());
			((SelectRouteActivity)fragment.context).finish();
		}
	}
}
