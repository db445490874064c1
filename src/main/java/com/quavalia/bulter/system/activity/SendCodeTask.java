/*
 * Requests a verification code for RegisterActivity.phone. On success it locks submitButton and
 * starts the countdown by posting countdownTask one second later; otherwise it shows the server's
 * message.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

final class SendCodeTask extends BackgroundTask {
	private RegisterActivity activity;

	SendCodeTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object obj) {
		ResponseBean result = (ResponseBean) obj;
		if (result.isSuccess()) {
			// countdownSeconds is set before the first tick is posted, because that tick reads it.
			this.activity.countdownSeconds = 120;
			this.activity.submitButton.setClickable(false);
			this.activity.submitButton.setBackgroundResource(R.mipmap.button_blue_disabled);
			this.activity.handler.postDelayed(this.activity.countdownTask, 1000L);
			AppUtils
					.showToast(this.activity, activity.getResources().getString(R.string.get_code_success));
		} else {
			AppUtils.showToast(this.activity, result.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		ApiService service = new ApiService();
		return ApiService.requestCheckCode(activity.phone, "0");
	}
}
