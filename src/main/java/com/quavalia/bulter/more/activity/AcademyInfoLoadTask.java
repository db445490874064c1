/*
 * Loads one guide school's information in the background for AcademyInfoActivity. doInBackground
 * queries InformationRepository with the activity's itemId. onResult then passes the returned
 * CollectBean to showAcademyInfo, or shows the response's info text as a toast.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.more.bean.CollectBean;
import com.quavalia.bulter.more.api.InformationRepository;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

final class AcademyInfoLoadTask extends BackgroundTask {
	private AcademyInfoActivity activity;

	AcademyInfoLoadTask(AcademyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess()) {
			CollectBean academyInfo = (CollectBean) response.getData();
			activity.showAcademyInfo(academyInfo);
		} else {
			AppUtils.showToast(activity, response.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		InformationRepository repository = new InformationRepository();
		// itemId is read when the background work runs, so it must already be set on the activity
		// by then.
		return repository.loadGuideSchoolInfo(activity.itemId);
	}
}
