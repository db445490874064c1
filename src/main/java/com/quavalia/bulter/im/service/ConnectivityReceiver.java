/*
 * Broadcast receiver that IMService registers in onCreate and unregisters in onDestroy; the two
 * calls must stay paired.
 */
package com.quavalia.bulter.im.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ConnectivityReceiver extends BroadcastReceiver {

    ConnectivityReceiver(IMService imService) {
        super();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
