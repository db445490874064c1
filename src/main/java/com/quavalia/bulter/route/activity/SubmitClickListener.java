package com.quavalia.bulter.route.activity;

import android.view.View;

final class SubmitClickListener
  implements View.OnClickListener
{
  private AllotRoomActivity activity;

  SubmitClickListener(AllotRoomActivity paramAllotRoomActivity)
  {
    this.activity = paramAllotRoomActivity;
  }

  /**
   * Any click saves and leaves; the clicked view is ignored.
   */
  public final void onClick(View paramView)
  {
    this.activity.saveAndExit();
  }
}
