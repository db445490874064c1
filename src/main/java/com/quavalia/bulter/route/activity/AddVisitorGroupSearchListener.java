/*
 * Reacts to ActionCallback events on the add-visitor-group screen. A value is shown in emptyView,
 * and when groupAdapter.firstIndexMap has it as a key, groupListView moves to the row stored for
 * it. A plain action hides emptyView again.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

import com.quavalia.bulter.system.interf.ActionCallback;

final class AddVisitorGroupSearchListener
  implements ActionCallback
{
  private AddVisitorGroupActivity activity;

  AddVisitorGroupSearchListener(AddVisitorGroupActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onAction()
  {
    this.activity.emptyView.setVisibility(View.GONE);
  }

  @Override
  public final void onActionWithValue(String name)
  {
    this.activity.emptyView.setVisibility(View.VISIBLE);
    this.activity.emptyView.setText(name);
    if (this.activity.groupAdapter.firstIndexMap.containsKey(name))
      this.activity.groupListView.setSelection(((Integer)this.activity.groupAdapter.firstIndexMap.get(name)).intValue());
  }
}
