/*
 * Handles a tap in the confirm dialog raised by the restaurant filter: it dismisses that dialog
 * and hides the activity's progressDialog, reached through the owning click listener's activity
 * field.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class RestaurantFilterConfirmCallback implements OnDialogItemClickListener {

    private RestaurantFilterClickListener owner;

    RestaurantFilterConfirmCallback(RestaurantFilterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int which, Object data) {
        dialog.dismiss();
        owner.activity.progressDialog.hide();
    }
}
