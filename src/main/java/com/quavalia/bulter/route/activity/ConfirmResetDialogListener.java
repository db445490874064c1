/*
 * Confirm handler for the reset dialog opened by AllotSubmitClickListener. It reaches the room
 * activity through that listener's activity field, runs resetAll, and only then dismisses the
 * dialog.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ConfirmResetDialogListener
  implements OnDialogItemClickListener
{
  private AllotSubmitClickListener owner;

  ConfirmResetDialogListener(AllotSubmitClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onItemClicked(PopupDialog dialog, int position, Object tag)
  {
    this.owner.activity.resetAll();
    dialog.dismiss();
  }
}
