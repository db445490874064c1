/*
 * Searches information by title through InformationRepository in doInBackground, and hands the
 * ResponseBean to onResult. On success onResult swaps the activity's infos contents for the
 * InformationBean's list and refreshes the adapter. On failure it shows the response's info as a
 * toast.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.more.bean.InformationBean;
import com.quavalia.bulter.more.api.InformationRepository;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

final class InforSearchTask extends BackgroundTask {
	private InforSearchActivity activity;
	private String keyword;

	InforSearchTask(InforSearchActivity activity, String title) {
		super();
		this.activity = activity;
		this.keyword = title;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final Object doInBackground() {
		return new InformationRepository().searchInformationByTitle(keyword);
	}

	@Override
	protected final void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess()) {
			// Clearing first makes each search replace the shown list rather than append to it.
			activity.infos.clear();
			activity.infos.addAll(((InformationBean) response.getData()).getInfoLists());
			activity.adapter.notifyDataSetChanged();
		} else {
			AppUtils.showToast(activity, response.getInfo());
		}

	}
}
