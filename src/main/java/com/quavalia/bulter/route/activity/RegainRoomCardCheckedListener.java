/*
 * Switches the room-card pages when the radio group changes. The left button reloads firstPage and
 * shows pager item 0, the right button reloads secondPage and shows item 1, and any other id does
 * nothing.
 */
package com.quavalia.bulter.route.activity;

import android.widget.RadioGroup;

import com.quavalia.bulter.R;

final class RegainRoomCardCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private RegainRoomCardActivity activity;

    RegainRoomCardCheckedListener(RegainRoomCardActivity roomCardActivity) {
        this.activity = roomCardActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.left:
                activity.firstPage.loadData();
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.right:
                activity.secondPage.loadData();
                activity.viewPager.setCurrentItem(1);
                break;
        }
    }

}
