/*
 * Opens ScenicListActivity for a tapped ticket category, passing the city name, the whole category
 * list and the tapped position.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.R;

import common.AppUtils;

final class TicketCategoryItemClickListener implements AdapterView.OnItemClickListener {
	private TicketCategoryActivity activity;
	TicketCategoryItemClickListener(TicketCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The title bar's right button shows the selected city. While its trimmed text still
		// equals unknown_city, only a toast is shown.
		if (TextUtils.equals(
				activity.titleView.getRightButton().getText().toString().trim(),
				activity.getString(R.string.unknown_city))) {
			AppUtils.showToast(activity, activity.getString(R.string.bulter_alert_not_selected_city));
		} else {
			Bundle bundle = new Bundle();
			bundle.putString(activity.getString(R.string.city_name),
					activity.cityName);
			bundle.putSerializable(
					activity.getString(R.string.scenic),
					activity.categories);
			// The full list travels together with the index under home_menu_index, e.g. position 2
			// for the third row.
			bundle.putInt(activity.getString(R.string.home_menu_index), position);
			AppUtils.startActivity(activity,
					ScenicListActivity.class, bundle);
		}
	}
}
