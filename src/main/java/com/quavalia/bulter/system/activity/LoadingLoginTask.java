/*
 * Logs in with the given credentials in the background while loading. On success, the response
 * data becomes TApplication.currentCityName and is passed to access$4200. On failure, the islogin
 * flag in the user preferences file is set false and the activity moves on through jumpToNext.
 */
package com.quavalia.bulter.system.activity;

import android.content.Context;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

final class LoadingLoginTask extends BackgroundTask
{
  private LoadingActivity activity;
  private String username;
  private String password;

  LoadingLoginTask(LoadingActivity activity, String username, String password)
  {
    this.activity = activity;
    this.username = username;
    this.password = password;
  }

  @Override
  protected final void onPrepare()
  {
  }

  @Override
  protected final Object doInBackground()
  {
    ApiService service = new ApiService();
    return service.login(username, password);
  }

  @Override
  protected final void onResult(Object obj)
  {
    ResponseBean bean = (ResponseBean)obj;
    if (bean.isSuccess())
    {
      // The data is cast to String, so a successful response must carry a string.
      TApplication.currentCityName = ((String)bean.getData());
      LoadingActivity.access$4200(this.activity, TApplication.currentCityName);
    }
    else
    {
      Context context = this.activity;
      String prefsName = this.activity.getString(R.string.spkey_file_user);
      String key = this.activity.getString(R.string.spkey_value_islogin);
      // commit writes synchronously, so the false flag is stored before jumpToNext runs.
      context.getSharedPreferences(prefsName, 0).edit().putBoolean(key, false).commit();
      this.activity.jumpToNext();
    }
  }
}
