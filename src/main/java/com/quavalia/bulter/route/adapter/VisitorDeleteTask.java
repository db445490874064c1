/*
 * Asks the server to delete a visitor from the current route, using the route and guide company
 * ids held by TApplication.routeManager. On success it hands off to MemberDeleteTask for the local
 * delete; on failure it shows the server's info message as a toast.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.util.HashMap;

final class VisitorDeleteTask extends BackgroundTask {
	
	private int position;
	private MemberBean visitor;
	private MemberListAdapter adapter;
	VisitorDeleteTask(MemberListAdapter adapter,MemberBean visitor,int position){
		this.adapter=adapter;
		this.visitor=visitor;
		this.position=position;
	}
	
	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object result) {
		ResponseBean responseContainer=(ResponseBean)result;
		if (responseContainer.isSuccess()) {
			// The local delete uses getMemberPhone() as the member id, while the server request
			// used getMemberEmail(). MemberDeleteTask reads the bean at this same position when it
			// is constructed.
			new MemberDeleteTask(this.adapter,TApplication.threadPool, this.visitor.getMemberPhone(),this.position);
		}else {
			AppUtils.showToast(adapter.context, responseContainer.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		new RouteService();
		String routeId=TApplication.routeManager.getRouteId();
		String programId=TApplication.routeManager.getGuideCompanyId();
		String memberId=visitor.getMemberEmail();
		// Base parameters are built from the service name, then the three ids are added before the
		// POST.
		HashMap<String, String> parameters =ApiClient.buildBaseParams("niutu.visitorList.RouteVisitorsListService.visitorDelete");
		parameters.put("n_id",memberId);//游客id
		parameters.put("route_id",routeId);//行程id
		parameters.put("guide_company_id",programId);//导游公司id
		ResponseBean responseContainer = ApiClient.sendPostRequest(parameters);
		LogUtils.debug("requestvisitorDelete==>>"+responseContainer.toString());
		return responseContainer;
	}

}
