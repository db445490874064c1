package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.route.view.GuestGroupView;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class AllotConfirmDialogListener
  implements OnDialogItemClickListener
{
  private AllotSubmitClickListener owner;

  AllotConfirmDialogListener(AllotSubmitClickListener paramAllotSubmitClickListener)
  {
    this.owner = paramAllotSubmitClickListener;
  }

  @Override
  public final void onItemClicked(PopupDialog paramPopupDialog, int paramInt, Object paramObject)
  {
    // Clears the card page adapter and redraws it, then checks the room option before closing the
    // dialog.
    GuestGroupView localGuestGroupView = this.owner.activity.cardPage;
    localGuestGroupView.adapter.clearAll();
    localGuestGroupView.adapter.notifyDataSetChanged();
    this.owner.activity.roomRadio.setChecked(true);
    paramPopupDialog.dismiss();
  }
}
