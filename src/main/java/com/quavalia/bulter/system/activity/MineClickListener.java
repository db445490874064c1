/*
 * Click listener that opens MineActivity from the stored MainActivity through
 * AppUtils.startActivity, whatever view was clicked; it keeps no state besides that activity
 * reference.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;

import common.AppUtils;

/**
 * 内部类：点击我的导航项监听
 */
final class MineClickListener implements View.OnClickListener {
    /**
     * 内部类：点击我的导航项监听
     *
     * @param mainActivity 主界面Activity
     */
    MineClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        // 我的
        AppUtils.startActivity(mainActivity, MineActivity.class);
    }

    /**
     * 主界面Activity
     */
    private MainActivity mainActivity;
}
