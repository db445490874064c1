/*
 * Submits the activity's userBean through ApiService.updateGuideInfo and reacts to the reply. On
 * success it hides the keyboard, stores userBean as TApplication.locationInfo, sets RESULT_OK,
 * shows a toast and finishes. Statuses 203, 214 and 321 show the tel, ID-card and certificate
 * error toasts. Any other failure shows the server's info text, and the screen stays open for
 * another try.
 */
package com.quavalia.bulter.system.activity;

import android.app.Activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import common.AppUtils;

/**
 * 异步修改导游信息任务
 */
final class UpdateGuideTask extends BackgroundTask {

    /**
     * 主Activity
     */
    private UpdateGuideInfoActivity activity;

    /**
     * 构造函数
     */
    UpdateGuideTask(UpdateGuideInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object obj) {
        ResponseBean responseBean = (ResponseBean) obj;
        if (responseBean.isSuccess()) {
            activity.titleView.hideSoftInput(false);
            TApplication.locationInfo = activity.userBean;
            // RESULT_OK is set before finish so the starting activity receives it.
            activity.setResult(Activity.RESULT_OK);
            AppUtils.showToast(activity, activity.getString(R.string.update_complete));
            activity.finish();
        } else if (responseBean.getStatus() == 203) {
            AppUtils.showToast(activity, activity.getString(R.string.tel_error));
        } else if (responseBean.getStatus() == 214) {
            AppUtils.showToast(activity, activity.getString(R.string.idcard_error));
        } else if(responseBean.getStatus() == 321) {
            AppUtils.showToast(activity, activity.getString(R.string.certi_error));
        } else {
            AppUtils.showToast(activity, responseBean.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        ResponseBean responseBean = null;
        ApiService apiService = new ApiService();
        // The returned bean is cast and read in onResult without a null check, so it must not be
        // null.
        responseBean = ApiService.updateGuideInfo(activity.userBean);
        return responseBean;
    }
}
