package com.quavalia.bulter.route.activity;

import android.view.View;

final class RefreshClickListener
  implements View.OnClickListener
{
  private AddVisitorGroupActivity activity;

  RefreshClickListener(AddVisitorGroupActivity paramAddVisitorGroupActivity)
  {
    this.activity = paramAddVisitorGroupActivity;
  }

  /**
   * Any click reloads the activity's data; the clicked view is ignored.
   */
  public final void onClick(View paramView)
  {
    this.activity.saveGroup();
  }
}
