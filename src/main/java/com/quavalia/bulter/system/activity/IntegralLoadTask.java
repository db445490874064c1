/*
 * Loads the integral list for MineIntegralActivity behind a SweetAlertDialog. onPrepare shows the
 * dialog, doInBackground calls ApiService.getIntegralList, and onResult fills the list or sends
 * the user to login.
 */
package com.quavalia.bulter.system.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

import java.util.List;

final class IntegralLoadTask extends BackgroundTask {
	private MineIntegralActivity activity;
	private SweetAlertDialog dialog;

	IntegralLoadTask(MineIntegralActivity activity, SweetAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	protected final void onPrepare() {
		this.dialog.setTitleText(this.activity.getString(R.string.progress_dialog));
		// Touching outside does not close the dialog; onResult is what dismisses it.
		this.dialog.setCanceledOnTouchOutside(false);
		this.dialog.show();
	}

	@Override
	protected final void onResult(Object obj) {
		ResponseBean result = (ResponseBean) obj;
		if (result.isSuccess()) {
			List list = (List) result.getData();
			// New entries are appended to integralList. The adapter is then notified, and
			// integralView gets MineIntegralActivity.sumIntegral over the activity.
			this.activity.integralList.addAll(list);
			this.activity.adapter.notifyDataSetChanged();
			this.activity.integralView.setText(MineIntegralActivity.sumIntegral(activity));
		} else if (result.getStatus() == 403) {
			AppUtils.showToast(this.activity, activity.getString(R.string.toast_login_error));
			AppUtils.openActivity(this.activity, LoginActivity.class);
			TApplication.clearLoginData(this.activity);
		}
		this.dialog.dismiss();
	}

	@Override
	protected final Object doInBackground() {
		ApiService service = new ApiService();
		return service.getIntegralList(TApplication.currentCityName, null);
	}
}
