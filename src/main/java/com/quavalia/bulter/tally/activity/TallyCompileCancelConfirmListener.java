/*
 * Confirming choice of the leave dialog opened by TallyCompileCancelListener. It closes the dialog
 * and finishes the edit activity reached through that listener, with no result set.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class TallyCompileCancelConfirmListener implements OnDialogItemClickListener
{

    private TallyCompileCancelListener listener;

    TallyCompileCancelConfirmListener(TallyCompileCancelListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int position, Object obj)
    {
        dialog.dismiss();
        listener.activity.finish();
    }
}
