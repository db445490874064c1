/*
 * Adds one to the counter activity's count on each tap, shows the new value on the count button
 * and plays the click sound.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

/**
 * 触摸数字增加的点击类
 */
final class CounterAddClickListener implements View.OnClickListener {

    private CounterActivity activity;

    CounterAddClickListener(CounterActivity counterActivity) {
        activity = counterActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.count++;
        activity.countButton.setText(String.valueOf(activity.count));
        activity.playSound();
    }
}
