/*
 * Loads one information record for activity.itemId through InformationRepository in
 * doInBackground. On success the data is cast to TicketBean and passed to showInformationDetail.
 * On failure the response's info is shown as a toast.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.more.bean.TicketBean;
import com.quavalia.bulter.more.api.InformationRepository;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

final class InformationDetailTask extends BackgroundTask {
	private InformationDetailActivity activity;

	InformationDetailTask(InformationDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final Object doInBackground() {
		return new InformationRepository().loadInformationDetail(activity.itemId);
	}

	@Override
	protected final void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess()) {
			TicketBean item = (TicketBean) response.getData();
			activity.showInformationDetail(item);
		} else {
			AppUtils.showToast(activity, response.getInfo());
		}

	}
}
