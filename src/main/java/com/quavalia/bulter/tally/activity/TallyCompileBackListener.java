/*
 * Dialog callback for the back-key confirmation on the tally edit screen. Any click closes the
 * dialog and finishes the activity without setting a result, so TallyActivity does not reload.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class TallyCompileBackListener implements OnDialogItemClickListener
{

    private TallyCompileActivity activity;

    TallyCompileBackListener(TallyCompileActivity activity)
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
