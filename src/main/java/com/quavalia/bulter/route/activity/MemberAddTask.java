/*
 * Adds one member through a background call to RouteService.addVisitor and handles the response in
 * onResult. On success the response data, read as a String, is stored as the member's email before
 * MemberAddActivity.saveMember runs. On failure the response's info text is shown as a toast.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import common.AppUtils;

final class MemberAddTask extends BackgroundTask {
	private MemberAddActivity memberAddActivity;
	private MemberBean member;

	MemberAddTask(MemberAddActivity memberAddActivity, MemberBean member) {
		super();
		this.memberAddActivity = memberAddActivity;
		this.member = member;
	}

	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final void onResult(Object result) {
		final ResponseBean baseEntity = (ResponseBean) result;
		// The dialog is closed before the success check, so it goes away on both outcomes.
		this.memberAddActivity.progressDialog.dismiss();
		if (baseEntity.isSuccess()) {
			String routeCode = (String) baseEntity.getData();
			this.member.setMemberEmail(routeCode);
			MemberAddActivity.saveMember(this.memberAddActivity, this.member);
		} else {
			AppUtils.showToast(this.memberAddActivity, baseEntity.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		RouteService service = new RouteService();
		return service.addVisitor(this.member);
	}
}
