/*
 * Resolves the city named in cityName to an id through dataManager. On success it stores the id in
 * cityCode, sets the area label to the same text used as the first district entry and restarts the
 * area and restaurant loads. A failure only shows the server message.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class RestaurantCityTask extends BackgroundTask {//获取当前定位市id

    private RestaurantListActivity activity;

    RestaurantCityTask(RestaurantListActivity restaurantListActivity) {

        activity = restaurantListActivity;
    }

    @Override
    protected final void onPrepare() {
        // Cleared before the lookup, so a district filter from the previous city is not sent with
        // the new city's restaurant query.
        activity.searchKeyword = "";
    }

    @Override
    protected final void onResult(Object data) {

        ResponseBean response = (ResponseBean) data;

        if (response.isSuccess()) {

            final String cityId = (String) response.getData();
            activity.selectedText.setText(activity.getString(R.string.common_biological_auth));
            activity.cityCode = cityId;//获取当前定位市的id
            LogUtils.debug("currentCityId" + activity.cityCode);
            // Reset before loadRestaurants so the list task treats the result as the first page
            // and clears the old rows.
            activity.pageIndex = 1;
            activity.loadAreas();
            activity.loadRestaurants();

        } else {

            AppUtils.showToast(activity, response.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        return activity.dataManager.getCityId(activity.cityName);
    }
}
