/*
 * Opens the main screen's drawer from its start edge when the bound view is clicked (the left in
 * left-to-right layouts, the right in right-to-left ones).
 */
package com.quavalia.bulter.system.activity;

import android.view.Gravity;
import android.view.View;

/**
 * 抽屉菜单项打开事件
 */
final class DrawerMenuClickListener implements View.OnClickListener {

    /**
     * 主Activity
     */
    private MainActivity activity;

    /**
     * 构造函数
     */
    DrawerMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.drawerLayout.openDrawer(Gravity.START);
    }

}
