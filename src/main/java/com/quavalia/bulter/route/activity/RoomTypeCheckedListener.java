/*
 * Switches the room screen between its two tabs as the radio selection changes. Each case sets the
 * title text and loads that page's data. It then moves the pager to page 0 for unalloted or page 1
 * for alloted.
 */
package com.quavalia.bulter.route.activity;

import android.widget.RadioGroup;
import com.quavalia.bulter.R;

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
    // Any other id, including -1 when the group is cleared, leaves title, data and page unchanged.
    switch (checkedId)
    {
    default:
      return;
    case R.id.activity_allot_room_radio_unalloted:
      this.activity.titleBar.getTextView().setText(this.activity.getString(R.string.automatic_allot_room));
      this.activity.roomPage.loadMembers();
      this.activity.pager.setCurrentItem(0);
      return;
    case R.id.activity_allot_room_radio_alloted:
    }
    this.activity.titleBar.getTextView().setText(this.activity.getString(R.string.all_allot_room));
    this.activity.cardPage.loadData();
    this.activity.pager.setCurrentItem(1);
  }
}
