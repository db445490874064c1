/*
 * Checks on a background task whether the number in RegisterActivity.phone is already known to the
 * server by posting it under the guideIsExit service name. onResult then either warns the user or
 * hands on to RegisterActivity.startRegister.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

import java.util.HashMap;

final class CheckUserExistsTask extends BackgroundTask {
	private RegisterActivity activity;

	CheckUserExistsTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object obj) {
		ResponseBean result = (ResponseBean) obj;
		// A successful response only shows a toast and stops; any failure, including a network
		// one, continues with RegisterActivity.startRegister.
		if (result.isSuccess())
			AppUtils.showToast(this.activity, this.activity.getString(R.string.register_account_hint));
		else
			RegisterActivity.startRegister(this.activity);
	}

	@Override
	protected final Object doInBackground() {
		ApiService service = new ApiService();
		String phone = this.activity.phone;
		// The service name goes into buildBaseParams, and the phone number is the only field added
		// here.
		HashMap<String, String> params = ApiClient.buildBaseParams("niutu.guide.GuideInfoService.guideIsExit");
		params.put("mobile_number", phone);
		return ApiClient.sendPostRequest(params);
	}
}
