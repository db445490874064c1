/*
 * Cancels a restaurant reservation shown in ReserveInfoActivity by posting its id to the
 * restaurantConsumeCancel service method, then reports the outcome back to the launching screen.
 */
package com.quavalia.bulter.more.activity;

import android.app.Activity;
import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.api.RestaurantService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

import java.util.HashMap;

final class RestaurantConsumeCancelTask extends BackgroundTask {
	private ReserveInfoActivity activity;
	
	RestaurantConsumeCancelTask(ReserveInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;

		if (response.isSuccess()) {
			// On success the reservation goes into the result intent with RESULT_OK before finish,
			// so the launching screen can pick it up. Failure only shows a toast and keeps the
			// screen open.
			Intent intent = new Intent();
			intent.putExtra(activity.getString(R.string.parameter_reservation),
					activity.reservation);
			activity.setResult(Activity.RESULT_OK, intent);
			AppUtils.showToast(activity, activity.getString(R.string.reservation_cancel_success));
			activity.finish();
		} else {
			AppUtils.showToast(activity, activity.getString(R.string.reservation_cancel_failure));
		}
	}

	@Override
	protected final Object doInBackground() {
		RestaurantService restaurantService = new RestaurantService();
		String restaurantConsumeId = activity.reservation.getId();
		// buildBaseParams is given the service method name. The reservation id is then added as
		// restaurant_consume_id before the POST is sent.
		HashMap<String, String> params = ApiClient
				.buildBaseParams("niutu.restaurant.RestaurantConsumeService.restaurantConsumeCancel");
		params.put("restaurant_consume_id", restaurantConsumeId);
		return ApiClient.sendPostRequest(params);
	}
}
