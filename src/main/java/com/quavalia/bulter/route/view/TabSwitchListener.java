/*
 * Applies the chosen tab of an AllotRoomView. Tabs 0, 1 and 2 sort its members with the matching
 * mode, and the letter index is visible only for tab 0; other positions and reselects change
 * nothing.
 */
package com.quavalia.bulter.route.view;

import android.support.design.widget.TabLayout;
import android.view.View;

final class TabSwitchListener implements TabLayout.OnTabSelectedListener {

    private AllotRoomView owner;

    TabSwitchListener(AllotRoomView owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The case value is passed to sortMembers unchanged.
        switch (tab.getPosition()) {
            case 0:
                this.owner.sortMembers(0);
                this.owner.letterIndex.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.owner.sortMembers(1);
                this.owner.letterIndex.setVisibility(View.GONE);
                break;
            case 2:
                this.owner.sortMembers(2);
                this.owner.letterIndex.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
