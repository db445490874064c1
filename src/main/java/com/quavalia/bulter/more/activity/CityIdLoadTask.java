/*
 * Resolves a city through TicketCategoryActivity's dataManager using the activity's cityCode. On
 * success it stores the returned string in the activity's cityName; on failure it toasts the
 * response info.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class CityIdLoadTask extends BackgroundTask {
	private TicketCategoryActivity activity;
	
	CityIdLoadTask(TicketCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;

		if (response.isSuccess()) {
			// TicketCategoryItemClickListener later sends this cityName value on to
			// ScenicListActivity, so that screen receives whatever getCityId returned.
			activity.cityName = (String) response.getData();
			LogUtils.debug("currentCityId"+activity.cityName);
		} else {
			AppUtils.showToast(activity, response.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		return activity.dataManager.getCityId(activity.cityCode);
	}
}
