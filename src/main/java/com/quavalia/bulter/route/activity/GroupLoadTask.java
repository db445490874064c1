/*
 * Loads the guide's members for the add-visitor-group screen as a BackgroundTask. onPrepare shows
 * the progress dialog and doInBackground reads the members through TableDao. onResult then refills
 * the activity's groups list, sorts it by member name, rebuilds the adapter index, hides the
 * dialog and shows the groups.
 */
package com.quavalia.bulter.route.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.MemberNameComparator;
import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;

final class GroupLoadTask extends BackgroundTask
{
  private AddVisitorGroupActivity activity;
  private SweetAlertDialog dialog;

  GroupLoadTask(AddVisitorGroupActivity activity, ExecutorService executor, SweetAlertDialog dialog)
  {
    super(executor);
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  protected final void onPrepare()
  {
    this.dialog.show();
  }

  @Override
  protected final void onResult(Object result)
  {
    // The result must be an ArrayList; any other type throws at this cast.
    ArrayList members = (ArrayList)result;
    // groups is cleared and refilled in place rather than replaced, so anything holding this same
    // list object sees the new rows.
    this.activity.groups.clear();
    this.activity.groups.addAll(members);
    Collections.sort(this.activity.groups, new MemberNameComparator());
    // The index is rebuilt only after sorting, so the positions in firstIndexMap match the final
    // row order that search jumps use.
    this.activity.groupAdapter.rebuildIndex();
    this.activity.groupAdapter.notifyDataSetChanged();
    this.dialog.dismiss();
    this.activity.showGroups();
  }

  @Override
  protected final Object doInBackground()
  {
    return new TableDao().getGuideMembers();
  }
}
