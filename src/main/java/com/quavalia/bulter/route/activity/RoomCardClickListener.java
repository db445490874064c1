/*
 * Click handler that calls AllotRoomCardActivity's saveAndExit, whichever view was clicked.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

final class RoomCardClickListener implements View.OnClickListener {
    private AllotRoomCardActivity activity;

    RoomCardClickListener(AllotRoomCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.saveAndExit();
    }
}
