/*
 * Saves a new portrait value to the guide's profile as an optimistic update. onPrepare remembers
 * the current portrait of TApplication.locationInfo and writes the new one, and doInBackground
 * sends the whole locationInfo through updateGuideInfo. onResult keeps the new value and reloads
 * the avatar on success, or restores the remembered one on failure. The progress dialog is
 * dismissed here whenever it is still showing.
 */
package com.quavalia.bulter.system.activity;

import android.app.Activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.callback.ImageUtils;

import common.AppUtils;

/**
 * 功能：修改个人信息
 */
final class SaveGuideDetailsTask extends BackgroundTask {

    private GuideDetailsActivity activity;

    private String guideId;

    private String oldPortrait;

    /**
     * 构造函数
     *
     * @param activity Activity
     * @param guideId 头像
     */
    SaveGuideDetailsTask(GuideDetailsActivity activity, String guideId) {
        this.activity = activity;
        this.guideId = guideId;
    }

    @Override
    protected final void onPrepare() {
        // The update sent by doInBackground carries the new portrait only if this has already run,
        // since it reads the shared locationInfo.
        oldPortrait = TApplication.locationInfo.getPortrait();
        TApplication.locationInfo.setPortrait(guideId);
    }

    @Override
    protected final void onResult(Object result) {
        ResponseBean data = (ResponseBean) result;
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (data.isSuccess()) {
            TApplication.locationInfo.setPortrait(guideId);
            activity.setResult(Activity.RESULT_OK);
            AppUtils.showToast(activity, activity.getString(R.string.toast_updata_succees));
            ImageUtils.loadAvatar(activity, activity.avatarImage, 180.0F, TApplication.locationInfo.getPortrait());
        } else {
            // oldPortrait is what lets a failed save undo the change made in onPrepare.
            TApplication.locationInfo.setPortrait(oldPortrait);
            AppUtils.showToast(activity, data.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        GuideBean info = TApplication.locationInfo;
        ApiService service = new ApiService();
        return service.updateGuideInfo(info);
    }
}
