/*
 * On click, replaces the contents of the shared TApplication.routeList with the activity's current
 * members, then opens MsmEditActivity, so the list is filled before that screen starts.
 */
package com.quavalia.bulter.route.activity;

final class EditNavigationListener implements android.view.View.OnClickListener {
    private ListManagementActivity activity;

    EditNavigationListener(ListManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        com.quavalia.bulter.system.interf.TApplication.routeList.clear();
        com.quavalia.bulter.system.interf.TApplication.routeList.addAll(activity.members);
        common.AppUtils.startActivity(activity, com.quavalia.bulter.route.activity.MsmEditActivity.class);
    }
}
