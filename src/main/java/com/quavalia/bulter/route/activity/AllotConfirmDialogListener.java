/*
 * Confirm handler for a full re-allotment on the room screen. It clears every entry from the card
 * page's adapter, redraws that list, switches the radio selection to roomRadio and closes the
 * dialog.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.route.view.GuestGroupView;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class AllotConfirmDialogListener
  implements OnDialogItemClickListener
{
  private AllotSubmitClickListener owner;

  AllotConfirmDialogListener(AllotSubmitClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onItemClicked(PopupDialog dialog, int position, Object tag)
  {
    GuestGroupView cardPage = this.owner.activity.cardPage;
    cardPage.adapter.clearAll();
    // Without this call the list keeps drawing the rows that were just cleared.
    cardPage.adapter.notifyDataSetChanged();
    this.owner.activity.roomRadio.setChecked(true);
    dialog.dismiss();
  }
}
