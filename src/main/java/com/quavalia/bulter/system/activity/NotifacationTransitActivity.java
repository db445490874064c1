/*
 * Acts as a pass-through screen. initData opens MessageBoxActivity and then calls finish(), so
 * this activity does not stay on the back stack. getLayoutResId returns 0, and no views or
 * listeners are set up.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;

import common.AppUtils;

/**
 * 通知栏点击后中转页面
 * <p/>
 * 用于点击后，跳转到相应界面
 *
 */
public class NotifacationTransitActivity extends BaseActivity {

    @Override
    protected final void initViews() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected final int getLayoutResId() {
        return 0;
    }

    @Override
    protected final void initData() {
        // 跳转信息盒子
        AppUtils.openActivity(this, MessageBoxActivity.class);
        finish();
    }

    @Override
    protected final void initListeners() {
    }
}
