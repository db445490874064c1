/*
 * Handles the add menu. Position 0 starts MemberAddActivity with request code 1, position 1 starts
 * AddVisitorGroupActivity with request code 4, and any other position starts nothing. In every
 * case the popup menu is dismissed afterwards; the request codes tell the activity which screen a
 * returned result comes from.
 */
package com.quavalia.bulter.route.activity;

final class ItemPickListener implements android.widget.AdapterView.OnItemClickListener {
    private ListManagementActivity activity;

    ItemPickListener(ListManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        if (position == 0) {
            common.AppUtils.startActivityForResult(activity, com.quavalia.bulter.route.activity.MemberAddActivity.class, 1);
        } else if (position == 1) {
            common.AppUtils.startActivityForResult(activity, com.quavalia.bulter.route.activity.AddVisitorGroupActivity.class, 4);
        }
        activity.popupMenu.dismiss();
    }
}
