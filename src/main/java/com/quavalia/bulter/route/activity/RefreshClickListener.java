/*
 * Click handler on the add-visitor-group screen whose only effect is to run the activity's
 * saveGroup.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

final class RefreshClickListener
  implements View.OnClickListener
{
  private AddVisitorGroupActivity activity;

  RefreshClickListener(AddVisitorGroupActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.saveGroup();
  }
}
