/*
 * Submit handler for the room-card screen: it calls loadData on the activity and then
 * saveAndFinish, in that order.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

final class RegainRoomCardSubmitListener implements View.OnClickListener {

    private RegainRoomCardActivity activity;

    RegainRoomCardSubmitListener(RegainRoomCardActivity roomCardActivity) {
        this.activity = roomCardActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadData();
        activity.saveAndFinish();
    }
}
