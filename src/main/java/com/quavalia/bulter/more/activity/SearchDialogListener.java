/*
 * Dialog item handler for the search activity: the clicked position picks an entry from the
 * numbers array given at construction, that number is dialed through the activity, and the dialog
 * is then dismissed.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class SearchDialogListener implements OnDialogItemClickListener {
    private CommonPhoneSearchActivity activity;
    private String[] numbers;

    SearchDialogListener(CommonPhoneSearchActivity activity, String[] numbers) {
        this.activity = activity;
        this.numbers = numbers;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int which, Object data) {
        // which is used directly as an array index, so it must fall within numbers.
        activity.dialNumber(numbers[which]);
        dialog.dismiss();
    }
}
