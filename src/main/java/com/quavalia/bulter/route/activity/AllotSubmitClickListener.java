/*
 * Routes the room screen's submit button by the checked radio button. The unalloted tab opens a
 * confirm dialog whose listener resets everything. The alloted tab opens a two-button dialog whose
 * confirm clears the card page and whose cancel only dismisses.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;

final class AllotSubmitClickListener
  implements View.OnClickListener
{
  /**
   * Left package-private so the dialog listeners created here can reach the activity through
   * owner.activity.
   */
  final AllotRoomActivity activity;

  AllotSubmitClickListener(AllotRoomActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    // getCheckedRadioButtonId gives -1 when nothing is checked, which falls into default and does
    // nothing. The alloted case has no body, so it leaves the switch and reaches the dialog below.
    switch (this.activity.radioGroup.getCheckedRadioButtonId())
    {
    default:
      return;
    case R.id.activity_allot_room_radio_unalloted:
      AppUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.prompt), this.activity.getString(R.string.all_automatic_reallot_room), this.activity.getString(R.string.cancel), this.activity.getString(R.string.sure), new ConfirmResetDialogListener(this));
      return;
    case R.id.activity_allot_room_radio_alloted:
    }
    AppUtils.showTwoButtonDialog(this.activity, this.activity.getString(R.string.prompt), this.activity.getString(R.string.all_reallot_room), this.activity.getString(R.string.sure), new AllotConfirmDialogListener(this), this.activity.getString(R.string.cancel), new DismissDialogListener(this));
  }
}
