package com.quavalia.bulter.route.activity;

import android.widget.RadioGroup;

final class RoomTypeCheckedListener
  implements RadioGroup.OnCheckedChangeListener
{
  private AllotRoomActivity activity;

  RoomTypeCheckedListener(AllotRoomActivity activity)
  {
    this.activity = activity;
  }

  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // Room option shows page 0, card option page 1, each retitled and refreshed first; other ids
    // change nothing.
    switch (checkedId)
    {
    default:
      return;
    // Same button ids as in AllotSubmitClickListener.
    case 2131624135:
      this.activity.titleBar.getTextView().setText(this.activity.getString(2131165312));
      this.activity.roomPage.loadMembers();
      this.activity.pager.setCurrentItem(0);
      return;
    case 2131624136:
    }
    this.activity.titleBar.getTextView().setText(this.activity.getString(2131165296));
    this.activity.cardPage.loadData();
    this.activity.pager.setCurrentItem(1);
  }
}
