/*
 * Fetches a hotel's visitors from the server and feeds them into the activity. On success the list
 * goes to runListTask, replaces TApplication.pendingRoutes and the room adapter is refreshed. A
 * 403 status clears the login data and opens LoginActivity. Any other failure closes the progress
 * dialog and shows the server's message.
 */
package com.quavalia.bulter.route.activity;

import java.util.ArrayList;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.system.activity.LoginActivity;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

final class AccommodationRoomQueryTask extends BackgroundTask {

	private AccommodationActivity activity;
	private String hotelId;

	AccommodationRoomQueryTask(AccommodationActivity activity,
			String hotelId) {
		super();
		this.activity = activity;
		this.hotelId = hotelId;
	}

	@Override
	protected void onPrepare() {
	}

	@Override
	protected void onResult(Object result) {
		ResponseBean rb = (ResponseBean) result;
		if (rb.isSuccess()) {
			// The payload must be an ArrayList. The same list is passed to runListTask and copied
			// into pendingRoutes, so both hold the same elements.
			ArrayList list = (ArrayList) rb
					.getData();
			activity.runListTask(list);
			TApplication.pendingRoutes.clear();
			TApplication.pendingRoutes.addAll(list);
			// The success branch leaves alertDialog open. Only the two failure branches close it
			// here.
			activity.roomAdapter.notifyDataSetChanged();
		} else if (rb.getStatus() == 403) {
			activity.alertDialog.dismiss();
			// Login data is cleared before the login screen is opened, so that screen starts
			// without the old session.
			TApplication.clearLoginData(activity);
			AppUtils.showToast(activity,
					activity.getString(R.string.HotelManagerActivity_034));
			AppUtils.startActivity(activity, LoginActivity.class);
		} else {
			activity.alertDialog.dismiss();
			AppUtils.showToast(activity, rb.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		// Queries visitors for this hotel by current route, guide id and current city.
		// The second argument is passed as null.
		return new RouteService().getRouteHotelVisitors(
				TApplication.routeManager.getRouteId(), null,
				TApplication.locationInfo.getGuideId(), hotelId,
				TApplication.currentCityName);
	}

}
