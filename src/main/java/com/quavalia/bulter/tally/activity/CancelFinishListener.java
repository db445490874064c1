/*
 * Dialog item handler for HotelsAddActivity that closes the dialog and then finishes the activity;
 * the selection and data arguments are ignored, so every item ends the screen the same way.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class CancelFinishListener implements OnDialogItemClickListener
{
    
    private HotelsAddActivity activity;
    
    CancelFinishListener(HotelsAddActivity hotelsAddActivity)
    {
        this.activity = hotelsAddActivity;
    }
    
    @Override
    public final void onItemClicked(PopupDialog dialog, int selection, Object data)
    {
        dialog.dismiss();
        activity.finish();
    }
}
