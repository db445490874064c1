/*
 * Submits a scenic ticket order built from OrderTicketHandleActivity's form through the activity's
 * scenicService in the background. doInBackground first has the activity fill its ticketOrder,
 * then passes that order's fields as separate arguments. onResult closes the screen with RESULT_OK
 * on success, or shows the server's info text otherwise.
 */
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

		if (response.isSuccess()) {
			AppUtils.showToast(activity, activity.getString(R.string.common_operate_success));
			// The result is set before finish so the launching screen receives RESULT_OK. On
			// failure the form stays open for another attempt.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			AppUtils.showToast(activity, response.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		// buildTicketOrder must fill ticketOrder before any of its fields are read below.
		OrderTicketHandleActivity.buildTicketOrder(activity);
		// Logged after the order is built, so the output matches what is sent.
		LogUtils.debug("requestTicketConsume-->" + activity.ticketOrder.toString());
		// Arguments follow the service's parameter order: session, count, settlement, spot, date
		// and contact fields, then five prices and five counts, then the total.
		return activity.scenicService.addScenicTicketConsume(
				activity.ticketOrder.getTimeId(),
				activity.ticketOrder.getOrderSumNum(),
				activity.ticketOrder.getConsumeType(),
				activity.ticketOrder.getScenicId(),
				activity.ticketOrder.getOrderDate(),
				activity.ticketOrder.getTicketCollector(),
				activity.ticketOrder.getCollectorPhone(),
				activity.ticketOrder.getAdultPrice(),
				activity.ticketOrder.getTeacherPrice(),
				activity.ticketOrder.getChildrenPrice(),
				activity.ticketOrder.getSixtyPrice(),
				activity.ticketOrder.getSeventyPrice(),
				activity.ticketOrder.getAdultNum(),
				activity.ticketOrder.getTeacherNum(),
				activity.ticketOrder.getChildrenNum(),
				activity.ticketOrder.getSixtyNum(),
				activity.ticketOrder.getSeventyNum(),
				activity.ticketOrder.getSumPrice());
	}
}
