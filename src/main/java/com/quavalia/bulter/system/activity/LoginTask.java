/*
 * Runs a username and password login in the background for LoginActivity and records the outcome
 * in preferences. Before checking the result, it points TApplication.preferenceHelper at the user
 * preferences file that the static PreferenceUtils writes use. On success it saves the credentials
 * and flags, stores the city name from the response and calls access$3800 to continue. On failure
 * it shows a message chosen by status and clears the islogin flag.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;
import com.base.prefs.PreferenceUtils;
import common.AppUtils;

final class LoginTask extends BackgroundTask
{
  LoginTask(LoginActivity activity, String username, String password)
  {
    this.activity = activity;
    this.username = username;
    this.password = password;
  }
  private LoginActivity activity;
  private String username;
  private String password;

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
    // Set before any branch, so every outcome writes to this same file.
    TApplication.preferenceHelper = PreferenceUtils.getInstance(this.activity.getString(R.string.spkey_file_user), 0);

    // The username and password are stored as given, and the remember, auto-login and logged-in
    // flags are all set true.
    if (bean.isSuccess())
    {
      PreferenceUtils.putString(this.activity.getString(R.string.spkey_value_username), this.username);
      PreferenceUtils.putString(this.activity.getString(R.string.spkey_value_password), this.password);
      PreferenceUtils.putBoolean(this.activity.getString(R.string.spkey_value_isrememberpsw), true);
      PreferenceUtils.putBoolean(this.activity.getString(R.string.spkey_value_isautologin), true);
      PreferenceUtils.putBoolean(this.activity.getString(R.string.spkey_value_islogin), true);
      TApplication.currentCityName = ((String)bean.getData());
      LoginActivity.access$3800(activity);
      LogUtils.debug("login======>" + bean.getInfo());
    }
    else if (bean.getStatus() == -1)
    {
      AppUtils.showToast(this.activity, bean.getInfo());
      PreferenceUtils.putBoolean(this.activity.getString(R.string.spkey_value_islogin), false);
    }
    else if (bean.getStatus() == 208)
    {
      AppUtils.showToast(this.activity, this.activity.getString(R.string.user_not_exist));
      PreferenceUtils.putBoolean(this.activity.getString(R.string.spkey_value_islogin), false);
    }
    else
    {
      AppUtils.showToast(this.activity, this.activity.getString(R.string.user_password_wrong));
      PreferenceUtils.putBoolean(this.activity.getString(R.string.spkey_value_islogin), false);
    }
  }
}
