/*
 * Second network step of an import: fetches the visitor list for the route at the given position.
 * On success it queues saving the visitors and the import status, records the route id in
 * TApplication.bulterTag, sets TApplication.initialized, and posts ImportFinishTask 1500 ms later.
 * A 403 status clears the login data and switches to LoginActivity. Any other failure closes the
 * loading dialog and shows the server message.
 */
package com.quavalia.bulter.route.rollcall;

import android.os.Handler;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.system.activity.LoginActivity;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.bean.ResponseBean;

import common.AppUtils;

import java.util.ArrayList;

final class RouteListImportTask extends BackgroundTask {

	final RouteListFragment fragment;
	private int position;

	RouteListImportTask(RouteListFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}


	/**
	 *
	 * <h3>Description</h3> 请求点名列表数据
	 *
	 * <h3>Parameters</h3>
	 */
	@Override
	protected Object doInBackground() {
		return new RouteService().getRouteVisitors(fragment.routes.get(position).getRouteId(), null,
				TApplication.locationInfo.getGuideId(), "", TApplication.currentCityName);
	}

	/**
	 * 
	 * <h3>Description</h3> 开始请求点名列表数据
	 * 
	 * <h3>Parameters</h3>
	 */
	@Override
	protected void onPrepare() {

	}

	/**
	 * 
	 * <h3>Description</h3> 请求点名列表数据结束
	 * 
	 * <h3>Parameters</h3>
	 * @param object 参数
	 */
	@Override
	protected void onResult(Object object) {
		ResponseBean responseBean = (ResponseBean) object;
		if (responseBean.isSuccess()) {
			ArrayList rollCallBeens = (ArrayList) responseBean.getData();
			TaskExecutor.execute(new SaveRoutesTask(fragment,rollCallBeens));
			TaskExecutor.execute(new SaveImportStatusTask(fragment,fragment.routes.get(position).getRouteId()));
			// 将id保存
			TApplication.bulterTag = fragment.routes.get(position).getRouteId();
			// 设置初始化
			TApplication.initialized = true;
			// A Handler built with no arguments posts to the Looper of the thread that calls
			// onResult.
			Handler handler = new Handler();
			// The finish step depends only on this fixed 1500 ms delay, not on the two queued
			// saves having completed.
			handler.postDelayed(new ImportFinishTask(this), 1500);
		}else if(responseBean.getStatus() == 403){
			fragment.loadingDialog.dismiss();
			TApplication.clearLoginData(fragment.context);
			AppUtils.showToast(fragment.context, fragment.getString(R.string.login_tip));
			AppUtils.switchTo(fragment.context, LoginActivity.class);
		}else{
			fragment.loadingDialog.dismiss();
			AppUtils.showToast(fragment.context, responseBean.getInfo());
		}
	}
}
