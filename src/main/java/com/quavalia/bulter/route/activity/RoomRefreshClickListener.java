/*
 * Click handler that asks AllotRoomCardActivity to reload its cards, whichever view was clicked.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

final class RoomRefreshClickListener implements View.OnClickListener {
    private AllotRoomCardActivity activity;

    RoomRefreshClickListener(AllotRoomCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.reloadCards();
    }
}
