/*
 * Dialog handler for the photo options in AddAccountPaperActivity: it dismisses the dialog and
 * hands the chosen index to an OptionRunnable run through TaskExecutor.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class OptionClickListener implements OnDialogItemClickListener
{
    
    /**
     * Package-private so OptionRunnable can reach the activity.
     */
    final AddAccountPaperActivity activity;
    
    OptionClickListener(AddAccountPaperActivity addAccountPaperActivity)
    {
        this.activity = addAccountPaperActivity;
    }
    
    @Override
    public final void onItemClicked(PopupDialog dialog, int which, Object tag)
    {
        dialog.dismiss();
        TaskExecutor.execute(new OptionRunnable(this, which));
    }
}
