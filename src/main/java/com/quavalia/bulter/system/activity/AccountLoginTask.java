/*
 * Logs in with the phone and code held on CompleteRegisterActivity, then records the outcome.
 * doInBackground sends both to ApiService.login, and onResult casts the reply to ResponseBean. On
 * success it stores the credentials and login flags in the user preferences and sets
 * TApplication.currentCityName, which FetchUserInfoTask later reads. On failure it hands phone and
 * code back to the calling screen and finishes it.
 */
package com.quavalia.bulter.system.activity;

import android.app.Activity;
import android.content.Intent;

import com.base.prefs.PreferenceUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

/**
 * 功能：登录任务
 */
final class AccountLoginTask extends BackgroundTask {

    private CompleteRegisterActivity activity;

    /**
     * 构造函数
     *
     * @param activity Activity
     */
    AccountLoginTask(CompleteRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        ResponseBean data = (ResponseBean) result;
        // Runs before either branch, so both the success writes and the failure write of the login
        // flag come after this call with the user-file key.
        PreferenceUtils.getInstance(activity.getString(R.string.spkey_file_user), 0);

        if (data.isSuccess()) {
            // 保存登录的用户名和密码
            PreferenceUtils.put(activity.getString(R.string.spkey_value_username), activity.phone);
            PreferenceUtils.put(activity.getString(R.string.spkey_value_password), activity.code);
            PreferenceUtils.put(activity.getString(R.string.spkey_value_isrememberpsw), true);
            PreferenceUtils.put(activity.getString(R.string.spkey_value_isautologin), true);
            PreferenceUtils.put(activity.getString(R.string.spkey_value_islogin), true);
            // The response payload must be a String here; the city name set from it is what
            // FetchUserInfoTask sends to getGuideInfo.
            TApplication.currentCityName = (String) data.getData();
            CompleteRegisterActivity.onLoginSuccess(activity);
        } else {
            Intent intent = new Intent();
            intent.putExtra(GuideBean.PHONE_KEY, activity.phone);
            intent.putExtra(GuideBean.PASSWORD_KEY, activity.code);
            // A failed login still returns RESULT_OK, with the phone and code carried in the
            // intent extras.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            PreferenceUtils.put(activity.getString(R.string.spkey_value_islogin), false);
        }
    }

    @Override
    protected final Object doInBackground() {
        return new ApiService().login(activity.phone, activity.code);
    }
}
