/*
 * Fetches the scenic ticket type list through the activity's dataManager while a loading dialog is
 * shown. It then replaces the contents of the activity's categories with the result.
 */
package com.quavalia.bulter.more.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

import java.util.ArrayList;

final class TicketCategoryLoadTask extends BackgroundTask {
	private TicketCategoryActivity activity;
	private SweetAlertDialog dialog;
	
	TicketCategoryLoadTask(TicketCategoryActivity activity, SweetAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	protected final void onPrepare() {
		dialog.setTitleText(activity.getString(R.string.common_prompt_loading));
		// Touching outside does not dismiss the dialog; only onResult closes it, on success and on
		// failure alike.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		dialog.dismiss();

		if (response.isSuccess()) {
			ArrayList categories = (ArrayList) response.getData();
			// The existing categories list object is kept and refilled rather than replaced.
			// categoryAdapter is then told that its data changed.
			activity.categories.clear();
			activity.categories.addAll(categories);
			activity.categoryAdapter.notifyDataSetChanged();
		} else {
			AppUtils.showToast(activity, response.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		return activity.dataManager.getScenicTicketTypeList();
	}
}
