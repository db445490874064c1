package com.quavalia.bulter.system.activity;

import android.view.View;

import common.AppUtils;

/**
 * 功能：点击后弹出确认对话框
 */
final class ConfirmDialogClickListener implements View.OnClickListener {

    /**
     * FindPassWordActivity
     */
    final FindPassWordActivity activity;

    /**
     * 构造函数
     *
     * @param activity FindPassWordActivity
     */
    ConfirmDialogClickListener(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.showMessageWithButtons(activity, activity.getString(2131165792),
                activity.getString(2131165440), activity.getString(2131165333),
                activity.getString(2131165361), new FindPassWordExitCallback(this));
    }
}
