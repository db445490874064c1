/*
 * Requests an SMS check code for the phone on FindPassWordActivity and, on success, starts the
 * button countdown.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

/**
 * 功能：获取短信验证码
 */
final class SendCheckCodeTask extends BackgroundTask {

    private FindPassWordActivity activity;

    /**
     * 构造函数
     *
     * @param activity Activity
     */
    SendCheckCodeTask(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        ResponseBean data = (ResponseBean) result;
        if (data.isSuccess()) {
            // 使验证码按钮失效
            activity.countdown = 120;
            activity.submitButton.setClickable(false);
            activity.submitButton.setBackgroundResource(R.mipmap.button_blue_disabled);
            activity.handler.postDelayed(activity.countdownTask, 1000L);
            AppUtils.showToast(activity, activity.getString(R.string.get_code_success));
        } else {
            AppUtils.showToast(activity, data.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        ApiService service = new ApiService();
        return service.requestCheckCode(activity.phone, "1");
    }
}
