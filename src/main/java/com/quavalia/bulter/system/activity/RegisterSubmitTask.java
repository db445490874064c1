/*
 * Submits the registration form built from RegisterActivity's fields. When the server accepts it,
 * the task moves on to CompleteRegisterActivity with the account data in a Bundle; otherwise it
 * shows the server's message.
 */
package com.quavalia.bulter.system.activity;

import android.os.Bundle;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

import java.util.HashMap;

final class RegisterSubmitTask extends BackgroundTask {
	private RegisterActivity activity;

	RegisterSubmitTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object obj) {
		ResponseBean result = (ResponseBean) obj;
		if (result.isSuccess()) {
			Bundle bundle = new Bundle();
			bundle.putString(activity.getString(R.string.spkey_value_username), this.activity.phone);
			bundle.putString(activity.getString(R.string.spkey_value_password), this.activity.password);
			// The value read from activity.name is the one sent as check_code, and it is passed on
			// under the spkey_value_code key.
			bundle.putString(activity.getString(R.string.spkey_value_code), this.activity.name);
			// RegisterActivity.requestCode is used so that the result comes back to
			// RegisterActivity.
			AppUtils.startActivityForResult(this.activity, CompleteRegisterActivity.class, bundle,
					RegisterActivity.requestCode);
		} else {
			AppUtils.showToast(this.activity, result.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		ApiService service = new ApiService();
		String phone = this.activity.phone;
		String password = this.activity.password;
		String confirmPassword = this.activity.confirmPassword;
		String checkCode = this.activity.name;
		// confirmPassword is sent alongside password; this task does not compare the two.
		HashMap<String, String> params = ApiClient.buildBaseParams("systemUserService.guideUserRegisterVerification");
		params.put("user_account", phone);
		params.put("password", password);
		params.put("confirmPassword", confirmPassword);
		params.put("check_code", checkCode);
		return ApiClient.sendPostRequest(params);
	}
}
