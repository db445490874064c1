/*
 * Loads the areas for the restaurant list's cityCode and replaces restaurantTypes with the result.
 * It then rebuilds districtNames as a leading default entry followed by each area's name in order.
 * A failure shows the server message and leaves both lists unchanged.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.ScenicSpotBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.util.ArrayList;

final class ScenicSpotTask extends BackgroundTask {

    private RestaurantListActivity activity;

    ScenicSpotTask(RestaurantListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object data) {

        final ResponseBean response = (ResponseBean) data;

        if (response.isSuccess()) {

            ArrayList<ScenicSpotBean> spotList = (ArrayList<ScenicSpotBean>) response.getData();
            activity.restaurantTypes.clear();
            activity.restaurantTypes.addAll(spotList);
            LogUtils.debug("scenicSpotBeans" + activity.restaurantTypes.toString());
            //所有地区列表
            activity.districtNames.clear();

            // The extra first entry shifts every area by one, so districtNames index n matches
            // restaurantTypes index n-1, a shift that RestaurantPopupItemListener undoes; with two
            // areas the names list holds three entries.
            activity.districtNames.add(activity.getString(R.string.common_biological_auth));

            for (int i = 0; i < activity.restaurantTypes.size(); i++) {
                activity.districtNames.add(activity.restaurantTypes.get(i).getScenicSpotName());
            }

        } else {

            AppUtils.showToast(activity, response.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        return activity.dataHelper.getScenicSpotList(activity.cityCode);//数据源
    }
}
