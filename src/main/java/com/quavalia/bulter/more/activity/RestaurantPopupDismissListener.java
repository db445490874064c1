/*
 * Restores the area filter's arrow icon to its default selector drawable whenever the area popup
 * closes.
 */
package com.quavalia.bulter.more.activity;

import android.widget.PopupWindow;

import com.quavalia.bulter.R;

final class RestaurantPopupDismissListener implements PopupWindow.OnDismissListener {//地区筛选弹窗关闭

    private RestaurantListActivity activity;

    RestaurantPopupDismissListener(RestaurantListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.arrowIcon.setImageResource(R.drawable.selector_menu_bar_arrow);
    }
}
