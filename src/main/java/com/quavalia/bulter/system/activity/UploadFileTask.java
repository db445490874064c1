/*
 * Uploads the image at TApplication.tempImagePath for GuideDetailsActivity, showing the progress
 * dialog first, and on success passes the server's reply on to GuideDetailsActivity.updateAvatar.
 */
package com.quavalia.bulter.system.activity;

import android.app.Activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

import java.io.File;

/**
 * 功能：上传图片文件
 */
final class UploadFileTask extends BackgroundTask {

    private GuideDetailsActivity activity;

    /**
     * 构造函数
     *
     * @param activity GuideDetailsActivity
     */
    UploadFileTask(GuideDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
        activity.progressDialog.show();
    }

    @Override
    protected final void onResult(Object result) {
        ResponseBean data = (ResponseBean) result;
        if (data.isSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            AppUtils.showToast(activity, activity.getString(R.string.toast_updata_succees));
            // String.valueOf turns a null payload into the text "null" rather than throwing.
            String file = String.valueOf(data.getData());
            GuideDetailsActivity.updateAvatar(activity, file);
        } else {
            // Only the failure branch dismisses the dialog; on success it is still showing when
            // updateAvatar is called.
            activity.progressDialog.dismiss();
            AppUtils.showToast(activity, data.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        ApiClient service = new ApiClient();
        return service.uploadFile(new File(TApplication.tempImagePath));
    }
}
