/*
 * Confirming choice of the leave dialog opened by ShoppingAddDeleteListener. It closes the dialog,
 * then finishes the shopping add activity reached through that listener, with no result set.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ShoppingAddDeleteConfirmListener implements OnDialogItemClickListener
{

    private ShoppingAddDeleteListener listener;

    ShoppingAddDeleteConfirmListener(ShoppingAddDeleteListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int position, Object obj)
    {
        dialog.dismiss();
        this.listener.activity.finish();
    }
}
