/*
 * Checks the two values from the input dialog and starts the sync task only when both are
 * non-empty.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.listener.InputListener;

import common.AppUtils;

final class AccommodationInputCallback implements InputListener {

	private AccommodationActivity activity;

	AccommodationInputCallback(AccommodationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInput(String roomName, String roomNumber) {
		// The name is checked first, so when both values are empty only the name message is shown.
		if (AppUtils.isEmpty(roomName)) {
			AppUtils.showToast(activity,
					activity.getString(R.string.HotelManagerActivity_023));
		} else if (AppUtils.isEmpty(roomNumber)) {
			AppUtils.showToast(activity,
					activity.getString(R.string.HotelManagerActivity_024));
		} else {
			activity.runSyncTask(roomName,
					roomNumber);
		}
	}

}
