/*
 * Relays every click on the view it is attached to straight to mainActivity.advanceGuide(), and
 * holds no state of its own.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;

/**
 * 点击监听器
 *
 */
final class MainClickListener implements View.OnClickListener {
    private MainActivity mainActivity;

    MainClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.mainActivity.advanceGuide();
    }
}
