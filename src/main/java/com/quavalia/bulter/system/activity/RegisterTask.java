/*
 * Submits the registration form held on CompleteRegisterActivity and reports the outcome with
 * toasts. doInBackground builds the base parameters for the guideUserRegister service method, adds
 * the form fields and posts them; onResult branches on the response status. A successful
 * registration sets TApplication.state to 1 and errorCount to 0 before
 * CompleteRegisterActivity.onRegisterSuccess runs.
 */
package com.quavalia.bulter.system.activity;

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
 * 功能：注册
 */
final class RegisterTask extends BackgroundTask {

    private CompleteRegisterActivity activity;

    RegisterTask(CompleteRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        ResponseBean data = (ResponseBean) result;
        if (data.isSuccess()) {
            AppUtils.showToast(activity, activity.getString(R.string.register_succeed));
            TApplication.state = 1;
            TApplication.errorCount = 0;
            CompleteRegisterActivity.onRegisterSuccess(activity);
        } else if (data.getStatus() == 221) {
            AppUtils.showToast(activity, activity.getString(R.string.phone_already_exist));
        } else if (data.getStatus() == 250) {
            AppUtils.showToast(activity, activity.getString(R.string.wrong_code));
        } else {
            AppUtils.showToast(activity, data.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        new ApiService();
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.user.SystemUserService.guideUserRegister");
        // Field-to-parameter pairs as sent: phone to user_account, code to password, name to
        // check_code, phoneText to user_name, inviteText to email, nameText to guide_idcard,
        // codeText to tourist_certificate; gender, set by SexCheckListener, goes as sex.
        params.put("user_account", activity.phone);
        params.put("password", activity.code);
        params.put("check_code", activity.name);
        params.put("user_name", activity.phoneText);
        params.put("email", activity.inviteText);
        params.put("guide_idcard", activity.nameText);
        params.put("tourist_certificate", activity.codeText);
        params.put("sex", activity.gender);
        ResponseBean data = ApiClient.sendPostRequest(params);
        LogUtils.log("requestRegister" + data.toString());
        return data;
    }
}
