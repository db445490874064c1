/*
 * Opens OrderFoodHandleActivity for the current restaurant, but only once the restaurant detail
 * screen has at least one comment loaded.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class OrderFoodClickListener implements View.OnClickListener {
	private RestaurantDetailActivity activity;
	
	OrderFoodClickListener(RestaurantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// An empty commentList blocks ordering and shows a prompt instead. Otherwise the
		// restaurant detail is passed as a Serializable under the restaurant_flag key.
		if (activity.commentList.size() != 0) {
			Bundle bundle = new Bundle();
			bundle.putSerializable(
					activity.getString(R.string.restaurant_flag),
					activity.restaurantDetail);
			AppUtils.startActivity(activity,
					OrderFoodHandleActivity.class, bundle);
		} else {
			AppUtils.showToast(activity, activity.getString(R.string.restaurant_please_comment_first));
		}
	}
}
