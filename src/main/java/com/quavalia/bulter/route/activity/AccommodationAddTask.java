/*
 * Adds a hotel on the server off the UI thread and, on success, moves the screen to it.
 * doInBackground sends the entered name and code to RouteService.addRouteHotel. onResult adds a
 * HotelsBean to activity.roomTypes, saves that list through routeManager, makes the returned id
 * the selected hotel and starts loading its rooms. On failure only the status error is shown.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.route.bean.HotelsBean;
import com.quavalia.bulter.route.util.RouteDataParser;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

final class AccommodationAddTask extends BackgroundTask {

	private AccommodationActivity activity;
	private String hotelName;
	private String hotelCode;

	AccommodationAddTask(AccommodationActivity activity,
			String hotelName, String hotelCode) {
		super();
		this.activity = activity;
		this.hotelName = hotelName;
		this.hotelCode = hotelCode;
	}

	@Override
	protected void onPrepare() {

	}

	@Override
	protected void onResult(Object result) {
		// The result must be a non-null ResponseBean, or the cast or isSuccess fails.
		ResponseBean rb = (ResponseBean) result;
		if (rb.isSuccess()) {
			AppUtils.showToast(activity,
					activity.getString(R.string.HotelManagerActivity_015));
			// This still gets the hotel id selected before the add, because the selection only
			// moves to the new id further down.
			activity.runDataTask(
					TApplication.routeManager.getSelectHotelId());
			activity.loadingDialog.dismiss();

			// The server's data payload is taken as the new hotel's id and reused for the list
			// entry, the fetch, the selection and the room load.
			String roomId = (String) rb.getData();
			HotelsBean hotel = new HotelsBean();
			hotel.setHotelId(roomId);
			hotel.setHotelName(hotelName);
			hotel.setHotelPhone(hotelCode);
			activity.roomTypes.add(hotel);
			// The whole list, new entry included, is turned into JSON so the stored hotel data
			// matches roomTypes.
			TApplication.routeManager
					.setHotel(RouteDataParser.hotelsToJson(activity.roomTypes));

			activity.roomAdapter.notifyDataSetChanged();
			// Saves the updated routeManager hotel data through the executor, off the UI thread.
			TaskExecutor.execute(new AccommodationRefreshRunnable(
					activity));
			activity.fetchRoomData(roomId);

			TApplication.routeManager.setSelectHotelId(roomId);
			activity.loadRoomList();
			activity.roomNameView.setText(hotelName);

			activity.alertDialog.show();
			activity.alertDialog.showCancelButton(false).showContentText(false)
					.setTitleText("导入中...")
					.changeAlertType(5);
			activity.loadRoomData(roomId);
		} else {
			AppUtils.showStatusError(rb.getStatus(), activity);
		}
	}

	@Override
	protected Object doInBackground() {
		return new RouteService().addRouteHotel(hotelName, hotelCode);
	}

}
