/*
 * Dialog callback for the restaurant add screen. Whichever item is clicked, it closes the dialog
 * and finishes the activity without setting a result.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class RestaurantAddCancelListener implements OnDialogItemClickListener
{

    private RestaurantAddActivity activity;

    RestaurantAddCancelListener(RestaurantAddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int position, Object obj)
    {
        dialog.dismiss();
        activity.finish();
    }
}
