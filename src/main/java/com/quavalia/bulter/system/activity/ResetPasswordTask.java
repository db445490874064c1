/*
 * Sends the password reset for FindPassWordActivity: the phone, check code and new password go to
 * the guideResetPassword service method. On success the saved password in the user preferences is
 * cleared and LoginActivity is opened. On failure the server's info text is shown and the user
 * stays on the form.
 */
package com.quavalia.bulter.system.activity;

import com.base.prefs.PreferenceUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.util.HashMap;

/**
 * 功能：提交修改密码
 */
final class ResetPasswordTask extends BackgroundTask {

    private FindPassWordActivity activity;

    /**
     * 构造函数
     *
     * @param activity FindPassWordActivity
     */
    ResetPasswordTask(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        ResponseBean data = (ResponseBean) result;
        if (data.isSuccess()) {
            AppUtils.showToast(activity, activity.getString(R.string.find_password_success));
            PreferenceUtils.getInstance(activity.getString(R.string.spkey_file_user), 0);
            // Only the password entry is blanked; the stored username and the remember and
            // auto-login flags keep the values they had.
            PreferenceUtils.put(activity.getString(R.string.spkey_value_password), "");
            AppUtils.openActivity(activity, LoginActivity.class);
        } else {
            AppUtils.showToast(activity, data.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        new ApiService();
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.guide.GuideInfoService.guideResetPassword");
        params.put("mobile_number", activity.phone);
        params.put("check_code", activity.code);
        params.put("resetPassword", activity.password);
        ResponseBean data = ApiClient.sendPostRequest(params);
        // The log line reads data.getData(), so sendPostRequest must return a bean here, not null.
        LogUtils.log("requestFindPassword====" + data.getData());
        return data;
    }
}
