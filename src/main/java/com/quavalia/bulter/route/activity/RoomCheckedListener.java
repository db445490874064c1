package com.quavalia.bulter.route.activity;

import android.widget.RadioGroup;

import com.quavalia.bulter.R;

/**
 * Refreshes the page for the checked mode, by room or by card, always with argument 1, and shows it. Any other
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
            case R.id.rb_room_card:
                activity.roomPage.loadData(1);
                activity.pager.setCurrentItem(0);
                break;
            case R.id.rb_card_allot:
                activity.cardPage.loadData(1);
                activity.pager.setCurrentItem(1);
                break;
        }
    }
}
