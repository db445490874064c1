/*
 * Dialog callback for OthersAddActivity's price choices. Pay-type names 0 and 1 switch between the
 * standard and custom panels, and every choice becomes the priceButton label before the dialog
 * closes.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class OthersTypeSelector implements OnDialogItemClickListener {

    private OthersAddActivity activity;

    OthersTypeSelector(OthersAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int position, Object selectedItem) {
        // equals is called on selectedItem, so a null item throws here. Any other item, such as an
        // elderPriceNames entry, leaves both panels as they are.
        if (selectedItem.equals(this.activity.payTypeNames[0])) {
            this.activity.standardPanel.setVisibility(View.VISIBLE);
            this.activity.customPanel.setVisibility(View.GONE);
        }
        else if (selectedItem.equals(this.activity.payTypeNames[1])) {
            this.activity.standardPanel.setVisibility(View.GONE);
            this.activity.customPanel.setVisibility(View.VISIBLE);
        }
        else if (!selectedItem.equals(this.activity.elderPriceNames[0])
                && !selectedItem.equals(this.activity.elderPriceNames[1])) {
            selectedItem.equals(this.activity.elderPriceNames[2]);
        }
        this.activity.priceButton.setText(selectedItem.toString());
        dialog.dismiss();
    }

}
