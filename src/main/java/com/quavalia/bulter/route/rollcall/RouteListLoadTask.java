/*
 * Fetches one page of routes for the fragment and merges it into the shared list: page 1 replaces
 * the list and later pages append to it. A 403 status clears the login data and opens
 * LoginActivity. Other failures show the server message and end the refresh animation.
 */
package com.quavalia.bulter.route.rollcall;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.activity.LoginActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.bean.ResponseBean;

import common.AppUtils;

import java.util.List;

final class RouteListLoadTask extends BackgroundTask {

	private RouteListFragment fragment;

	RouteListLoadTask(RouteListFragment fragment) {
		this.fragment = fragment;
	}


	/**
	 * 
	 * <h3>Description</h3> 请求行程列表数据
	 * 
	 * <h3>Parameters</h3>
	 */
	@Override
	protected Object doInBackground() {
		// The page number is sent as a string, together with the logged-in guide's id and the
		// fragment's guideId.
		return new RouteService().getRouteList(TApplication.locationInfo.getGuideId(),fragment.page + "", fragment.guideId);
	}

	/**
	 * 
	 * <h3>Description</h3> 开始请求行程列表数据
	 * 
	 * <h3>Parameters</h3>
	 */
	@Override
	protected void onPrepare() {

	}

	/**
	 * 
	 * <h3>Description</h3> 请求行程列表数据结束
	 * 
	 * <h3>Parameters</h3>
	 * @param object 参数
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onResult(Object object) {
		ResponseBean responseBean = (ResponseBean) object;
		if (responseBean.isSuccess()) {
			boolean flag = false;
			if (fragment.page == 1) {
				fragment.routes.clear();
			}
			List<RouteBean> plans = (List<RouteBean>) responseBean.getData();
			
			fragment.routes.addAll(plans);
			// A later page with fewer than 10 items is treated as the last one. For example, page
			// 3 with 7 routes turns off load-more, while a short first page never does.
			if (fragment.page > 1 && plans.size() < 10) {
				flag = true;
			}
			if (flag) {
				fragment.listView.disableLoadMore();
			}
			fragment.adapter.notifyDataSetChanged();

			fragment.listView.onRefreshComplete();
		}else if(responseBean.getStatus() == 403){
			TApplication.clearLoginData(fragment.context);
			AppUtils.showToast(fragment.context, fragment.getString(R.string.login_tip));
			AppUtils.switchTo(fragment.context, LoginActivity.class);
		}else{
			AppUtils.showToast(fragment.context, responseBean.getInfo());
			// A failed pull-up steps the page back, so the next one asks for it again.
			if (fragment.page > 1) fragment.page--;
			fragment.listView.onRefreshComplete();
		}
	}
}
