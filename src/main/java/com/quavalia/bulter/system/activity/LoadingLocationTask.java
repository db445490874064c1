/*
 * Reads the stored location setting for the current city and guide off the main thread, then
 * broadcasts either a location request or a finish-location action. When no value is stored, it
 * saves "1" through access$4800 and treats location as on. It needs TApplication.cityCode and
 * locationInfo set beforehand, and it runs on the executor passed in.
 */
package com.quavalia.bulter.system.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;
import common.AppUtils;

import java.util.concurrent.ExecutorService;

final class LoadingLocationTask extends BackgroundTask
{
  private LoadingActivity activity;

  LoadingLocationTask(LoadingActivity activity, ExecutorService e)
  {
    super(e);
    this.activity = activity;
  }

  @Override
  protected final void onPrepare()
  {
  }

  @Override
  protected final Object doInBackground()
  {
    TableDao dao = new TableDao();
    return dao.getSettingStatus(TApplication.cityCode, TApplication.locationInfo.getGuideId());
  }

  @Override
  protected final void onResult(Object obj)
  {
    String status = (String)obj;

    // An empty result means nothing is stored, so "1" is saved and also set in memory, and the
    // request broadcast follows.
    if (AppUtils.isEmpty(status))
    {
      LoadingActivity.access$4800(activity, TApplication.cityCode, "1", TApplication.locationInfo.getGuideId());
      TApplication.locationInfo.setIsLocation("1");
    }
    else
    {
      TApplication.locationInfo.setIsLocation(status);
    }

    // Any stored value other than "1" leads to the finish broadcast.
    if (TextUtils.equals("1", TApplication.locationInfo.getIsLocation()))
    {
      Intent commitIntent = new Intent();
      commitIntent.setAction("com.quavalia.bulter.requestlocation");
      this.activity.sendBroadcast(commitIntent);
    }
    else
    {
      Intent commitIntent = new Intent();
      commitIntent.setAction("com.quavalia.bulter.finish_location");
      this.activity.sendBroadcast(commitIntent);
    }
  }
}
