/*
 * Dialog handler for OthersAddActivity that dismisses the dialog and finishes the activity
 * whatever item was chosen, ignoring the selection and attached object.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class OthersFinishListener implements OnDialogItemClickListener
{
    
    private OthersAddActivity activity;
    
    OthersFinishListener(OthersAddActivity othersAddActivity)
    {
        this.activity = othersAddActivity;
    }
    
    @Override
    public final void onItemClicked(PopupDialog dialog, int selection, Object object)
    {
        dialog.dismiss();
        activity.finish();
    }
}
