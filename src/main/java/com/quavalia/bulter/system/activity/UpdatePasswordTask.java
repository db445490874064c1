/*
 * Sends the password change, built from UpdataPasswordActivity's stored fields, as a POST through
 * ApiClient and handles the reply. On success it shows a toast, saves 0 for the push-switch
 * preference, blanks the saved password and starts LoginActivity with clear-top. Status 403 shows
 * the re-login toast, starts LoginActivity with clear-task and clears the login data. Other
 * failures show the server's info text.
 */
package com.quavalia.bulter.system.activity;

import com.base.prefs.PreferenceUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;
import common.AppUtils;

import java.util.HashMap;

/**
 * 异步提交修改密码任务
 */
final class UpdatePasswordTask extends BackgroundTask {

    /**
     * 主Activity
     */
    private UpdataPasswordActivity activity;

    /**
     * 构造函数
     */
    UpdatePasswordTask(UpdataPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object obj) {
        ResponseBean responseBean = (ResponseBean) obj;
        if (responseBean.isSuccess()) {
            AppUtils.showToast(activity, activity.getString(R.string.update_password_complete));//提示修改成功
            int authOn = 0;
            // The saved password is blanked because it no longer matches the account.
            PreferenceUtils.saveInt(activity.getString(R.string.application_tz_pushswitch), authOn);
            PreferenceUtils.saveString(activity.getString(R.string.application_xz_password),"");
            AppUtils.startActivityClearTop(activity, LoginActivity.class);
        } else if (responseBean.getStatus() == 403) {
            AppUtils.showToast(activity, activity.getString(R.string.re_login));//账号在异地登陆
            AppUtils.startActivityClearTask(activity, LoginActivity.class);
            TApplication.clearLoginData(activity);
        } else {
            AppUtils.showToast(activity, responseBean.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        ResponseBean responseBean = null;
        ApiService apiService = new ApiService();
        // The token sent is whatever TApplication.currentCityName holds.
        String tokenId = TApplication.currentCityName;
        String oldPwd = activity.oldPassword;
        String pwd = activity.newPassword;
        String surePwd = activity.confirmPassword;
        // The base parameters are built for the named service method; the four fields below are
        // added under the keys token_id, orig_pwd, password and sure_passwrod, spelled exactly so.
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.user.SystemUserService.updatePassword");
        params.put("token_id", tokenId);
        params.put("orig_pwd", oldPwd);
        params.put("password", pwd);
        params.put("sure_passwrod", surePwd);
        responseBean = ApiClient.sendPostRequest(params);
        // The bean is read here for logging, so sendPostRequest must not return null.
        LogUtils.debug("requestUpdatePassword====" + responseBean.getData());
        return responseBean;
    }
}
