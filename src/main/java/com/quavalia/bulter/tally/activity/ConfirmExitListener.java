/*
 * Dialog handler that leaves AddAccountPaperActivity: it hides the soft keyboard, sets result code
 * 9 and finishes.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ConfirmExitListener implements OnDialogItemClickListener
{
    
    private AddAccountPaperActivity activity;
    
    ConfirmExitListener(AddAccountPaperActivity addAccountPaperActivity)
    {
        this.activity = addAccountPaperActivity;
    }
    
    @Override
    public final void onItemClicked(PopupDialog dialog, int selection, Object data)
    {
        dialog.dismiss();
        activity.titleView.hideSoftInput(false);
        activity.setResult(9);
        activity.finish();
        // The slide animation is requested right after finish(), which is when Android applies a
        // pending transition override to the closing activity.
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }
}
