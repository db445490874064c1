/*
 * Mirrors the selected tab into CallTheRollActivity: for positions 0 to 2 it stores the position
 * as tabIndex and re-sorts the members for that tab. Unselect and reselect events are ignored, so
 * tapping the current tab does not re-sort.
 */
package com.quavalia.bulter.route.activity;

import android.support.design.widget.TabLayout;

final class RollTabSelectedListener implements TabLayout.OnTabSelectedListener {

    private CallTheRollActivity activity;

    RollTabSelectedListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Positions above 2 match no case and leave tabIndex and the sort order unchanged.
        switch (tab.getPosition()) {
            case 0:
                activity.tabIndex = 0;
                // tabIndex is stored first because sortMembers is given the field's new value.
                CallTheRollActivity.sortMembers(activity, activity.tabIndex);
                break;
            case 1:
                activity.tabIndex = 1;
                CallTheRollActivity.sortMembers(activity, activity.tabIndex);
                break;
            case 2:
                activity.tabIndex = 2;
                CallTheRollActivity.sortMembers(activity, activity.tabIndex);
                break;
        }
    }
}
