package com.quavalia.bulter.more.activity;

import android.app.Activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class TicketConsumeTask extends BackgroundTask {
	private OrderTicketHandleActivity activity;
	
	TicketConsumeTask(OrderTicketHandleActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {}

	@Override
	protected final void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;

		// On success RESULT_OK reports the order to the caller and the screen closes. On failure
		// it stays open with the server message.
		if (response.isSuccess()) {
			AppUtils.showToast(activity, activity.getString(R.string.common_operate_success));
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			AppUtils.showToast(activity, response.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		// prepareOrder must fill ticketOrder before any of its fields are read below.
		activity.prepareOrder();
		LogUtils.debug("requestTicketConsume-->" + activity.ticketOrder.toString());
		// Arguments follow the service's parameter order: four counts, then five prices, then the
		// contact fields and the ticket type.
		return activity.scenicService.addScenicTicketConsume(
				activity.ticketOrder.getScenicId(),
				activity.ticketOrder.getTicketInfoId(),
				activity.ticketOrder.getVisitDate(),
				activity.ticketOrder.getSessionId(),
				activity.ticketOrder.getAdultCount(),
				activity.ticketOrder.getChildCount(),
				activity.ticketOrder.getElderCount(),
				activity.ticketOrder.getTeacherCount(),
				activity.ticketOrder.getPrice1(),
				activity.ticketOrder.getPrice2(),
				activity.ticketOrder.getPrice3(),
				activity.ticketOrder.getPrice4(),
				activity.ticketOrder.getPrice5(),
				activity.ticketOrder.getName(),
				activity.ticketOrder.getPhone(),
				activity.ticketOrder.getIdCard(),
				activity.ticketOrder.getRemark(),
				activity.ticketOrder.getTicketType());
	}
}
