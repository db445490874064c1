/*
 * Touch listener that hides the soft keyboard through the activity's title view on every touch.
 */
package com.quavalia.bulter.system.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 功能：隐藏弹出提示框
 */
final class TouchHideListener implements View.OnTouchListener {

    private FindPassWordActivity activity;

    /**
     * 构造函数
     *
     * @param activity Activity
     */
    TouchHideListener(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.titleView.hideSoftInput(false);
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }
}
