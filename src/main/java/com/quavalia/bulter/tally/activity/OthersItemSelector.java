/*
 * Dialog callback that shows the chosen item's text on OthersAddActivity's routeButton and closes
 * the dialog.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class OthersItemSelector implements OnDialogItemClickListener {

    private OthersAddActivity activity;

    OthersItemSelector(OthersAddActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClicked(PopupDialog popupDialog, int index, Object object) {
        // The item must be non-null; its toString() becomes the label.
        this.activity.routeButton.setText(object.toString());
        popupDialog.dismiss();
    }
}
