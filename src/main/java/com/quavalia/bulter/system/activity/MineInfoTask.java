/*
 * doInBackground requests the integral list with TApplication.currentCityName. onResult writes the
 * total, formatted with the mine_sex_integral string, into MineActivity.integralView. On status
 * 403 it instead shows the login error, opens LoginActivity and clears the login data.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

import java.util.List;

/**
 * Fetches the integral list and shows the value MineActivity.sumIntegral derives from it in
 * integralView.
 */
final class MineInfoTask extends BackgroundTask {
	private MineActivity activity;

	MineInfoTask(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object obj) {
		ResponseBean result = (ResponseBean) obj;
		if (result.isSuccess()) {
			List list = (List) result.getData();
			// sumIntegral receives the fetched list directly, unlike the activity-only call in
			// IntegralLoadTask.
			activity.integralView.setText(String.format(activity.getString(R.string.mine_sex_integral),
					MineActivity.sumIntegral(activity, list)));
		} else if (result.getStatus() == 403) {
			AppUtils.showToast(this.activity, activity.getString(R.string.toast_login_error));
			AppUtils.openActivity(this.activity, LoginActivity.class);
			TApplication.clearLoginData(this.activity);
		}
	}

	@Override
	protected final Object doInBackground() {
		ApiService service = new ApiService();
		return service.getIntegralList(TApplication.currentCityName, null);
	}
}
