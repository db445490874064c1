package com.quavalia.bulter.route.activity;

import android.view.View;

import common.AppUtils;

final class AllotSubmitClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible so the dialog listeners can reach the activity.
   */
  final AllotRoomActivity activity;

  AllotSubmitClickListener(AllotRoomActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    switch (this.activity.radioGroup.getCheckedRadioButtonId())
    {
    default:
      return;
    case 2131624135:
      AppUtils.showConfirmDialog(this.activity, this.activity.getString(2131165792), this.activity.getString(2131165297), this.activity.getString(2131165333), this.activity.getString(2131166064), new ConfirmResetDialogListener(this));
      return;
    // This case breaks out of the switch to the two-button dialog below; other ids do nothing.
    case 2131624136:
    }
    AppUtils.showTwoButtonDialog(this.activity, this.activity.getString(2131165792), this.activity.getString(2131165300), this.activity.getString(2131166064), new AllotConfirmDialogListener(this), this.activity.getString(2131165333), new DismissDialogListener(this));
  }
}
