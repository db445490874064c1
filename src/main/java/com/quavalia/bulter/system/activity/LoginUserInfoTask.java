/*
 * Completes LoginActivity's login by fetching guide info, storing it as TApplication.locationInfo,
 * and starting the IM service with the user number and the activity's password. It then finishes
 * the activity or opens MainActivity depending on canLogin and loggedOut, clears the logged-out
 * preference and calls access$6000. On failure only a toast with the server info is shown.
 */
package com.quavalia.bulter.system.activity;

import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;
import com.base.prefs.PreferenceUtils;
import common.AppUtils;

final class LoginUserInfoTask extends BackgroundTask
{
  private LoginActivity activity;

  LoginUserInfoTask(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected final void onPrepare()
  {
  }

  @Override
  protected final Object doInBackground()
  {
    ApiService service = new ApiService();
    // The request takes TApplication.currentCityName, the value LoginTask stores on success.
    return service.getGuideInfo(TApplication.currentCityName);
  }

  @Override
  protected final void onResult(Object obj)
  {
    ResponseBean bean = (ResponseBean)obj;

    if (bean.isSuccess())
    {
      LogUtils.debug("requestGetUserInfo======>" + bean.getInfo());
      // Must be set before the intent below reads getUserNo from it.
      TApplication.locationInfo = (GuideBean)bean.getData();

      Intent commitIntent = new Intent();
      commitIntent.putExtra(GuideBean.PHONE_KEY, TApplication.locationInfo.getUserNo());
      commitIntent.putExtra(GuideBean.PASSWORD_KEY, this.activity.password);
      commitIntent.setAction("com.quavalia.bulter.im.service.IMService");
      commitIntent.setPackage(this.activity.getPackageName());
      this.activity.startService(commitIntent);

      BaseActivity.loginWarningShown = false;

      // The activity finishes only when canLogin and loggedOut are both true; every other
      // combination opens MainActivity.
      if (this.activity.canLogin)
      {
        if (this.activity.loggedOut)
        {
          this.activity.finish();
          LogUtils.debug("退出登录界面====》");
        }
        else
        {
          AppUtils.openActivity(this.activity, MainActivity.class);
        }
      }
      else
      {
        AppUtils.openActivity(this.activity, MainActivity.class);
      }

      // Runs in both branches, after navigation has already been started.
      AppUtils.onLoginSuccess();
      PreferenceUtils.putBoolean(this.activity.getString(R.string.spkey_value_isloginout), false);
      LoginActivity.access$6000(activity);
    }
    else
    {
      AppUtils.showToast(this.activity, bean.getInfo());
    }
  }
}
