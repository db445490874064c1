/*
 * Opens RenderAccountActivity from a popup choice on the route info screen, passing the activity's
 * routeId and billsType under the text_routeid and text_billstype keys. The chosen position and
 * tag are ignored, so every item leads to the same screen. The dialog is dismissed after the
 * launch.
 */
package com.quavalia.bulter.route.activity;

import android.os.Bundle;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;
import common.AppUtils;

final class RouteInfoRenderDialogListener implements OnDialogItemClickListener {

    private RouteInfoActivity activity;

    RouteInfoRenderDialogListener(RouteInfoActivity routeInfoActivity) {
        this.activity = routeInfoActivity;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int position, Object tag) {
        Bundle b = new Bundle();
        b.putString(activity.getString(R.string.text_routeid), activity.routeId);
        b.putString(activity.getString(R.string.text_billstype), activity.billsType);
        AppUtils.startActivity(activity, RenderAccountActivity.class, b);
        dialog.dismiss();
    }

}
