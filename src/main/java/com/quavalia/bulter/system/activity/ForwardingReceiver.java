/*
 * Broadcast receiver that forwards each received intent, with its context, to the BaseActivity
 * given at construction, so the activity's handleBroadcast holds the handling logic.
 */
package com.quavalia.bulter.system.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 功能：把收到的广播转交给Activity处理
 */
final class ForwardingReceiver extends BroadcastReceiver {

    private BaseActivity target;

    ForwardingReceiver(BaseActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        target.handleBroadcast(context, intent);
    }
}
