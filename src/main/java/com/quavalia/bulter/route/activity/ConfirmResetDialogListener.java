package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * Confirm button of the reset dialog: resets everything in the activity, then closes the dialog.
 */
final class ConfirmResetDialogListener
  implements OnDialogItemClickListener
{
  private AllotSubmitClickListener owner;

  ConfirmResetDialogListener(AllotSubmitClickListener paramAllotSubmitClickListener)
  {
    this.owner = paramAllotSubmitClickListener;
  }

  @Override
  public final void onItemClicked(PopupDialog paramPopupDialog, int paramInt, Object paramObject)
  {
    this.owner.activity.resetAll();
    paramPopupDialog.dismiss();
  }
}
