/*
 * Click handler on the add-visitor-group screen whose only effect is to run the activity's
 * confirmExit.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

final class SaveClickListener
  implements View.OnClickListener
{
  private AddVisitorGroupActivity activity;

  SaveClickListener(AddVisitorGroupActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.confirmExit();
  }
}
