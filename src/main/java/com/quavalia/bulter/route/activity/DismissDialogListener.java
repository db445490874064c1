/*
 * Cancel handler for the two-button dialog of AllotSubmitClickListener. It keeps no state, ignores
 * the owner passed in, and only dismisses the dialog.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class DismissDialogListener
  implements OnDialogItemClickListener
{
  DismissDialogListener(AllotSubmitClickListener owner)
  {
  }

  @Override
  public final void onItemClicked(PopupDialog dialog, int position, Object tag)
  {
    dialog.dismiss();
  }
}
