/*
 * Dialog button handler on the add-visitor-group screen. It closes the dialog first and then
 * finishes the activity, so the dialog is gone before the activity leaves.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class DismissAndFinishListener
  implements OnDialogItemClickListener
{
  private AddVisitorGroupActivity activity;

  DismissAndFinishListener(AddVisitorGroupActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClicked(PopupDialog dialog, int position, Object tag)
  {
    dialog.dismiss();
    this.activity.finish();
  }
}
