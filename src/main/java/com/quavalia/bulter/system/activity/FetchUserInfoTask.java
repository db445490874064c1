/*
 * Fetches the guide's details for TApplication.currentCityName after login and routes the user on.
 * On success the returned GuideBean becomes TApplication.locationInfo, the open activities are
 * finished and MainActivity is started. On failure the phone and code go back to the caller in a
 * RESULT_OK intent and the activity finishes.
 */
package com.quavalia.bulter.system.activity;

import android.app.Activity;
import android.content.Intent;

import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

/**
 * 功能：获取用户信息
 */
final class FetchUserInfoTask extends BackgroundTask {

    private CompleteRegisterActivity activity;

    FetchUserInfoTask(CompleteRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        ResponseBean data = (ResponseBean) result;
        if (data.isSuccess()) {
            TApplication.locationInfo = (GuideBean) data.getData();
            // Runs before startActivity, so the activities closed here do not include the
            // MainActivity opened on the next line.
            activity.finishAllActivities(false);
            AppUtils.startActivity(activity, MainActivity.class);
        } else {
            Intent intent = new Intent();
            intent.putExtra(GuideBean.PHONE_KEY, activity.phone);
            intent.putExtra(GuideBean.PASSWORD_KEY, activity.code);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    protected final Object doInBackground() {
        return new ApiService().getGuideInfo(TApplication.currentCityName);
    }
}
