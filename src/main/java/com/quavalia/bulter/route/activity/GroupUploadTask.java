/*
 * Uploads one visitor group to the server together with the current route id from
 * TApplication.routeManager. A failed response shows its info text as a toast; a successful one is
 * only logged at debug level.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class GroupUploadTask extends BackgroundTask
{
  private AddVisitorGroupActivity activity;
  private String groupId;

  /**
   * No super constructor is called explicitly, so BackgroundTask's no-argument constructor runs
   * and no executor is supplied.
   */
  GroupUploadTask(AddVisitorGroupActivity activity, String groupId)
  {
    this.activity = activity;
    this.groupId = groupId;
  }

  @Override
  protected final void onPrepare()
  {
  }

  @Override
  protected final void onResult(Object result)
  {
    // The result must be a non-null ResponseBean for the isSuccess check to run.
    ResponseBean response = (ResponseBean)result;
    if (response.isSuccess())
    {
      LogUtils.debug("uploadVisitoerGroup" + response.toString());
      return;
    }
    AppUtils.showToast(this.activity, response.getInfo());
  }

  @Override
  protected final Object doInBackground()
  {
    return new ApiService().uploadVisitorGroup(this.groupId, TApplication.routeManager.getCurrentRoute());
  }
}
