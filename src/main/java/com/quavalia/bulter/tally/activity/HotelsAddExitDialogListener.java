/*
 * Handler for the exit dialog built by ExitConfirmClickListener. It reaches HotelsAddActivity
 * through that listener's activity field and, ignoring position and tag, dismisses the dialog and
 * finishes the activity for any button.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class HotelsAddExitDialogListener implements OnDialogItemClickListener
{
    
    private ExitConfirmClickListener listener;
    
    HotelsAddExitDialogListener(ExitConfirmClickListener exitConfirmClickListener)
    {
        this.listener = exitConfirmClickListener;
    }
    
    @Override
    public final void onItemClicked(PopupDialog dialog, int position, Object tag)
    {
        dialog.dismiss();
        listener.activity.finish();
    }
}
