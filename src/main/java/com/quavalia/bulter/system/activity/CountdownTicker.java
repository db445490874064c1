/*
 * Drives the once-per-second code-request countdown on FindPassWordActivity's submit button,
 * reading and decrementing the activity's shared countdown field.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;

/**
 * 功能：验证码倒计时
 */
final class CountdownTicker implements Runnable {

    private FindPassWordActivity activity;

    /**
     * 构造函数
     *
     * @param activity Activity
     */
    CountdownTicker(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Once the activity is finishing, the repost chain stops and no further ticks run.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.countdown != 0) {
            // The post-decrement shows the current value first: at 120 the button reads 120 and
            // the field drops to 119, and the tick after the one showing 1 takes the else branch.
            activity.submitButton.setText(String.format(activity.getString(R.string.anew_gain), activity.countdown--));
            activity.handler.postDelayed(activity.countdownTask, 1000L);
        } else {
            activity.submitButton.setText(activity.getString(R.string.request_security_code));
            activity.submitButton.setClickable(true);
            activity.submitButton.setSelected(false);
        }
    }
}
