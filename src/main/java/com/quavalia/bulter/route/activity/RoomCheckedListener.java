package com.quavalia.bulter.route.activity;

import android.widget.RadioGroup;

import com.quavalia.bulter.R;

/**
 * Refreshes the page for the checked mode, by room or by card, always with argument 1. Any other
 * id is ignored.
 */
final class RoomCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private AllotRoomCardActivity activity;

    RoomCheckedListener(AllotRoomCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_allot_by_room:
                activity.roomPage.refresh(1);
                break;
            case R.id.rb_allot_by_card:
                activity.cardPage.refresh(1);
                break;
        }
    }
}
