/*
 * Click handler on the room screen whose only effect is to run the activity's saveAndExit.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

final class SubmitClickListener
  implements View.OnClickListener
{
  private AllotRoomActivity activity;

  SubmitClickListener(AllotRoomActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.saveAndExit();
  }
}
