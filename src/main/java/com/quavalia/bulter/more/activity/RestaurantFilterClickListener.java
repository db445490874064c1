/*
 * Opens the region picker for the restaurant list. When either of the application-wide
 * dataObservers and dataCache collections is empty, it shows a confirm dialog instead, and that
 * dialog's callback closes it.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;

import common.AppUtils;

final class RestaurantFilterClickListener implements View.OnClickListener {

    final RestaurantListActivity activity;

    RestaurantFilterClickListener(RestaurantListActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {//地区筛选

        if (TApplication.dataObservers.size() == 0 || TApplication.dataCache.size() == 0) {
            AppUtils.showConfirm(activity, activity.getString(R.string.common_reminder_title), activity.getString(R.string.learn_progress_delete), activity.getString(R.string.common_cancel), activity.getString(R.string.progressDialog_confirm), new RestaurantFilterConfirmCallback(this));

        } else {
            // Shown first, then preselected with the current cityId and cityName, which
            // RestaurantPickerCallback updates on confirm.
            activity.progressDialog.show();
            //参数为城市ｉｄ地区名
            activity.progressDialog.setDefaultSelection(activity.cityId, activity.cityName);
        }
    }
}
