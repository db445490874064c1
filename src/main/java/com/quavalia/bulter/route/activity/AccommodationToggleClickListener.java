/*
 * Toggles the activity's room popup on each click: a popup that is showing is dismissed, and a
 * hidden one is shown, so repeated taps alternate between the two states.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

/**
 *房间分房切换点击事件
 */
final class AccommodationToggleClickListener implements View.OnClickListener {

    private AccommodationActivity activity;

    AccommodationToggleClickListener(AccommodationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.roomPopup.isShowing()) {
            activity.roomPopup.dismiss();
        } else {
            activity.roomPopup.show();
        }
    }

}
