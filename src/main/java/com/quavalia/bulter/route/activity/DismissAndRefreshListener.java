/*
 * Dialog button handler on the add-visitor-group screen. It dismisses the dialog first and then
 * runs the activity's saveGroup, so the save starts with the dialog already closed.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class DismissAndRefreshListener
  implements OnDialogItemClickListener
{
  private AddVisitorGroupActivity activity;

  DismissAndRefreshListener(AddVisitorGroupActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClicked(PopupDialog dialog, int position, Object tag)
  {
    dialog.dismiss();
    this.activity.saveGroup();
  }
}
