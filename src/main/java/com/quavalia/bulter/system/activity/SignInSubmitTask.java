/*
 * Sends the daily sign-in and, on success, updates SignInActivity. The counter in
 * locationInfo.getVoiceStatus grows by one and is shown in daysView, the button is disabled, a
 * result is set for the caller, and the shown month's records are reloaded through
 * loadSignInRecords.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.widgets.CalendarCardView;

import common.AppUtils;

import java.util.HashMap;

final class SignInSubmitTask extends BackgroundTask {
	private SignInActivity activity;

	SignInSubmitTask(SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final void onResult(Object obj) {
		ResponseBean result = (ResponseBean) obj;
		if (result.isSuccess()) {
			TApplication.locationInfo.setVoiceStatus(TApplication.locationInfo.getVoiceStatus() + 1);
			this.activity.signInButton.setEnabled(false);
			this.activity.signInButton.setText(activity.getString(R.string.day_sign_in));
			this.activity.daysView.setText(String.format(activity.getString(R.string.then_sign_in_day),
					Integer.valueOf(TApplication.locationInfo.getVoiceStatus())));
			this.activity.setResult(-1);
			// reload the records of the shown month, month padded to two digits
			this.activity.loadSignInRecords(
					new StringBuilder().append(CalendarCardView.getShowDate().year).append("-")
							.append(CalendarCardView.getShowDate().month > 9 ? Integer.valueOf(CalendarCardView
									.getShowDate().month) : new StringBuilder()
									.append(activity.getString(R.string.number_zero))
									.append(CalendarCardView.getShowDate().month)).toString());
		} else if (result.getStatus() == 403) {
			AppUtils.showToast(this.activity, activity.getString(R.string.toast_login_error));
			AppUtils.startActivity(this.activity, LoginActivity.class);
			TApplication.clearLoginData(this.activity);
		} else {
			AppUtils.showToast(this.activity, result.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		HashMap params = ApiClient.buildBaseParams("niutu.integral.SignInService.signInIntegral");
		// TApplication.currentCityName is what goes out as token_id.
		params.put("token_id", TApplication.currentCityName);
		ResponseBean result = ApiClient.sendPostRequest(params);
		LogUtils.debug(new StringBuilder().append("requestSignIn==>>").append(result.toString())
				.toString());
		return result;
	}
}
