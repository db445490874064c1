/*
 * Fetches guide info for the given token in the background; on success it starts the IM service
 * and advances LoadingActivity. The service extras come from TApplication.locationInfo and the
 * activity's savedPassword, so locationInfo must already be set when onResult runs. On failure it
 * hands off to jumpToNext.
 */
package com.quavalia.bulter.system.activity;

import android.content.Intent;

import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import common.AppUtils;

final class LoadingIMTask extends BackgroundTask
{
  private LoadingActivity activity;
  private String token;

  LoadingIMTask(LoadingActivity activity, String token)
  {
    this.activity = activity;
    this.token = token;
  }

  @Override
  protected final void onPrepare()
  {
  }

  @Override
  protected final Object doInBackground()
  {
    ApiService service = new ApiService();
    return service.getGuideInfo(token);
  }

  @Override
  protected final void onResult(Object obj)
  {
    // The result is cast without a null check, so doInBackground must return a ResponseBean.
    ResponseBean bean = (ResponseBean)obj;

    if (bean.isSuccess())
    {
      AppUtils.onLoginSuccess();
      Intent service = new Intent();
      service.putExtra(GuideBean.PHONE_KEY, TApplication.locationInfo.getUserNo());
      service.putExtra(GuideBean.PASSWORD_KEY, this.activity.savedPassword);
      // The service is matched by action and limited to this app's package with setPackage, which
      // Android requires for service intents.
      service.setAction("com.quavalia.bulter.im.service.IMService");
      service.setPackage(this.activity.getPackageName());
      this.activity.startService(service);
      // These two calls run after the service is started, in this order.
      LoadingActivity.access$5700(activity);
      LoadingActivity.access$5800(activity);
    }
    else
    {
      this.activity.jumpToNext();
    }
  }
}
