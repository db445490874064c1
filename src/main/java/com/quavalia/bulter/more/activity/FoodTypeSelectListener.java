/*
 * Applies a food-type choice from a popup to OrderFoodHandleActivity. It stores the position as
 * text in remark, shows the chosen typeOptions label and closes the dialog.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class FoodTypeSelectListener implements OnDialogItemClickListener {

    private OrderFoodHandleActivity activity;

    FoodTypeSelectListener(OrderFoodHandleActivity foodHandleActivity) {
        activity = foodHandleActivity;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int position, Object object) {
        activity.remark = String.valueOf(position);
        activity.typeText.setText(activity.typeOptions[position]);
        // The address row shows only when the chosen label equals typeOptions[1]; position 1 shows
        // it and position 0 hides it. The test compares text, so an entry with the same label as
        // index 1 also shows the row.
        if (activity.typeOptions[position].equals(activity.typeOptions[1])) {
            activity.addressRow.setVisibility(View.VISIBLE);
        } else {
            activity.addressRow.setVisibility(View.GONE);
        }
        dialog.dismiss();
    }
}
