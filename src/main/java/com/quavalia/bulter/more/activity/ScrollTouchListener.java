/*
 * Hides the soft keyboard through the food order screen's title view on every touch, and returns
 * false so the touch is not consumed and the scroll view still handles it.
 */
package com.quavalia.bulter.more.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 屏幕滚动监听
 */
final class ScrollTouchListener implements View.OnTouchListener {

    //<editor-fold desc="变量定义区域">
    private OrderFoodHandleActivity activity;
    //</editor-fold>

    /**
     * 创建一个监听
     */
    ScrollTouchListener(OrderFoodHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.titleView.hideSoftInput(false);
        return false;
    }
}
