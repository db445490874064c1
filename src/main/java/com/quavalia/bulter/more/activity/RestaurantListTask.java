/*
 * Loads one page of restaurants for cityCode, searchKeyword and pageIndex and merges it into the
 * shared restaurants list. Page one replaces the list and resets the load state, while later pages
 * append. A page of 10 or more rows advances pageIndex to the next page to request, and a shorter
 * page marks loading finished. Any showing sweetDialog is dismissed first.
 */
package com.quavalia.bulter.more.activity;

import android.widget.ListView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.util.ArrayList;

final class RestaurantListTask extends BackgroundTask {//获取餐厅列表

    private RestaurantListActivity activity;

    RestaurantListTask(RestaurantListActivity restaurantListActivity) {
        activity = restaurantListActivity;
    }

    @Override
    protected final void onPrepare() {


    }

    @Override
    protected final void onResult(Object data) {

        ResponseBean response = (ResponseBean) data;

        if (activity.sweetDialog.isShowing()) {

            activity.sweetDialog.dismiss();
        }

        if (response.isSuccess()) {

            if (activity.pageIndex == 1) {//控件随刷新页面

                activity.restaurants.clear();
                activity.restaurantList.resetLoadState();

            }
            // sortIndex keeps the row count from before this page is added, so the check below can
            // tell whether the list grew.
            activity.sortIndex = activity.restaurants.size();

            final ArrayList curList = (ArrayList) response.getData();//获取数据源
            activity.restaurants.addAll(curList);//添加到自己的list
            activity.restaurantAdapter.notifyDataSetChanged();
            activity.restaurantList.stopRefresh();
            LogUtils.debug("notifyDataSetChanged" + activity.pageIndex);

            // For example, page 1 returning 10 rows moves pageIndex to 2, while 7 rows end loading
            // and leave it at 1.
            if (curList.size() >= 10 && activity.restaurants.size() != activity.sortIndex) {

                // Scrolls to the top before the increment, since once pageIndex becomes 2 the
                // later first-page check no longer matches.
                if (activity.pageIndex == 1) {

                    ListView tmpList = (ListView) activity.restaurantList.getListView();//滚动到顶部
                    tmpList.setSelection(0);
                }

                activity.pageIndex++;
                LogUtils.debug("notifyDataSetChanged页数添加");

            } else {

                activity.restaurantList.setLoadFinished();

                if (activity.pageIndex == 1) {

                    ListView tmpList = (ListView) activity.restaurantList.getListView();//滚动到顶部
                    tmpList.setSelection(0);
                }
            }
            if (activity.pageIndex == 1) {
                ListView tmpList = (ListView) activity.restaurantList.getListView();//滚动到顶部
                tmpList.setSelection(0);
            }

            if (activity.restaurants.size() == 0) {

                AppUtils.showToast(activity, activity.getString(R.string.common_no_more_data));
            }

        } else {

            activity.restaurantList.stopRefresh();

            // Only an invalid token with rows already shown ends loading; other failures just stop
            // the refresh indicator and keep pageIndex.
            if (response.isTokenInvalid()) {

                if (activity.restaurants.size() != 0) {

                    activity.restaurantList.setLoadFinished();
                }
            }
        }
    }

    @Override
    protected final Object doInBackground() {
        return activity.dataHelper.getRestaurantList(activity.cityCode, activity.searchKeyword, activity.pageIndex+"");
    }
}
