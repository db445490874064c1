/*
 * Each click flips the activity's popup menu, dismissing it if isShowing is true and showing it
 * otherwise; no other state is kept.
 */
package com.quavalia.bulter.route.activity;

final class PopupToggleListener implements android.view.View.OnClickListener {
    private ListManagementActivity activity;

    PopupToggleListener(ListManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        if (activity.popupMenu.isShowing()) {
            activity.popupMenu.dismiss();
        } else {
            activity.popupMenu.show();
        }
    }
}
