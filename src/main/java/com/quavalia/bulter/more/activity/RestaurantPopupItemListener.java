/*
 * Applies an area picked in the restaurant popup: the label shows the picked name, searchKeyword
 * gets the area id, the list restarts from page one and the popup closes.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class RestaurantPopupItemListener implements AdapterView.OnItemClickListener {

    private TextView label;
    private RestaurantListActivity activity;

    RestaurantPopupItemListener(RestaurantListActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        label.setText(activity.districtNames.get(position));//获取点击的地区名称

        // districtNames has an extra leading entry for all areas, so row 0 clears the filter and
        // row n maps to restaurantTypes entry n-1; for example, row 3 uses entry 2.
        if (position == 0) {

            activity.searchKeyword = "";//选择了全部
        } else {
            activity.searchKeyword = activity.restaurantTypes.get(position - 1).getScenicSpotId();//获取地区id
        }

        activity.pageIndex = 1;//页数
        activity.loadRestaurants();
        activity.popupAdapter.notifyDataSetChanged();//更新UI
        activity.popupWindow.dismiss();//消失
        activity.onPullToDownRefresh();//刷新操作
    }
}
