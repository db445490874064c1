/*
 * Click handler that asks before leaving HotelsAddActivity, showing a dialog with three button
 * labels whose clicks go to a HotelsAddExitDialogListener.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class ExitConfirmClickListener implements View.OnClickListener
{
    
    /**
     * Package-private so HotelsAddExitDialogListener can reach the activity through this listener.
     */
    final HotelsAddActivity activity;
    
    ExitConfirmClickListener(HotelsAddActivity hotelsAddActivity)
    {
        this.activity = hotelsAddActivity;
    }
    
    @Override
    public final void onClick(View view)
    {
        AppUtils.showMessageWithButtons(activity,
                activity.getString(R.string.dialog_hotelsadd_exit),
                activity.getString(R.string.dialog_hotelsadd_cancel),
                activity.getString(R.string.delete),
                activity.getString(R.string.dialog_hotelsadd_finish),
                new HotelsAddExitDialogListener(this));
    }
}
