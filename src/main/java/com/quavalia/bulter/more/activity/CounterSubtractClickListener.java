/*
 * Takes one from the counter activity's count on each tap, shows the result on the count button
 * and plays the click sound.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

/**
 * 触摸数字减少的点击类
 */
final class CounterSubtractClickListener implements View.OnClickListener {

    private CounterActivity activity;

    CounterSubtractClickListener(CounterActivity counterActivity) {
        activity = counterActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.count--;
        // Clamps at zero: at 0, a tap gives -1, which is reset to 0, and the sound still plays.
        if (activity.count < 0) {
            activity.count = 0;
        }
        activity.countButton.setText(String.valueOf(activity.count));
        activity.playSound();
    }
}
