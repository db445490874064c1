package com.quavalia.bulter.more.activity;

import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;

import common.AppUtils;

final class CommonPhoneClickListener implements View.OnClickListener {//点击切换城市

    final CommonPhoneActivity activity;

    CommonPhoneClickListener(CommonPhoneActivity commonPhoneActivity) {
        activity = commonPhoneActivity;
    }

    @Override
    public final void onClick(View v) {

        // Same guard as the restaurant filter: if either application-wide collection is empty, a
        // confirm dialog appears instead of the city picker.
        if (TApplication.dataObservers.size() == 0 || TApplication.dataCache.size() == 0) {

            AppUtils.showConfirm(activity, activity.getString(R.string.common_reminder_title), activity.getString(R.string.learn_progress_delete), activity.getString(R.string.common_cancel), activity.getString(R.string.progressDialog_confirm), new DismissAndClearListener(this));

        } else {

            // The picker is shown first, then preselected with the current province and city.
            activity.cityPicker.show();
            activity.cityPicker.setDefaultSelection(activity.currentLocation, activity.currentCity);
        }
    }
}
