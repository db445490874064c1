/*
 * Sends a member's edits to the server and, on success, constructs a MemberUpdateDbTask on
 * TApplication.threadPool for the local table. doInBackground builds the base parameters for the
 * visitorUpdate service, adds the member's fields plus the route and guide-company ids from
 * TApplication.routeManager, and posts them. onResult dismisses the activity's progressDialog
 * before checking the response, and on failure it shows the server's info text.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;
import common.AppUtils;

import java.util.HashMap;

/**
 * 修改成员
 */
final class MemberUpdateTask extends BackgroundTask {

	private MemberAddActivity activity;
	private MemberBean visitor;

	/**
	 * This uses BackgroundTask's no-argument constructor, so no ExecutorService is given here.
	 */
	MemberUpdateTask(MemberAddActivity activity, MemberBean visitor) {
		this.activity = activity;
		this.visitor = visitor;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		activity.progressDialog.dismiss();
		if (response.isSuccess()) {
			new MemberUpdateDbTask(activity, TApplication.threadPool, visitor);
		} else {
			AppUtils.showToast(activity, response.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		new RouteService();
		HashMap map = ApiClient.buildBaseParams("niutu.visitorList.RouteVisitorsListService.visitorUpdate");
		// n_id carries the server-side member id from getMemberId, not the local row id kept in
		// memberPhone.
		map.put("n_id", visitor.getMemberId());
		map.put("route_id", TApplication.routeManager.getRouteId());
		map.put("name", visitor.getName());
		map.put("idcard", visitor.getIdCard());
		map.put("sex", visitor.getSex());
		map.put("telephone", visitor.getTel());
		map.put("note", visitor.getRemarks());
		map.put("position", visitor.getPosition());
		map.put("company", visitor.getCompanyName());
		map.put("submitter", visitor.getSubmitter());
		map.put("guide_company_id", TApplication.routeManager.getGuideCompanyId());
		map.put("money_receipt", visitor.getMoneyReceipt());
		map.put("account_paid", visitor.getAccountPaid());
		ResponseBean result = ApiClient.sendPostRequest(map);
		// The request map is logged after the post has completed.
		LogUtils.debug("requestvisitorUpdate==>>" + map.toString());
		return result;
	}

}
