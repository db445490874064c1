/*
 * Performs the same room batch upload as RoomAllotTask, but for AllotRoomCardActivity and with a
 * follow-up step. A successful upload with refreshFlag 1 starts the activity's card save task.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class RoomAllotWithRefreshTask extends BackgroundTask {
    private AllotRoomCardActivity activity;
    private String roomId;

    /**
     * A value of 1 chains runCardSaveTask after success. Any other value stops after logging.
     */
    private int refreshFlag;

    RoomAllotWithRefreshTask(AllotRoomCardActivity activity, String roomId, int refreshFlag) {
        this.activity = activity;
        this.roomId = roomId;
        this.refreshFlag = refreshFlag;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object o) {
        ResponseBean responseBean = (ResponseBean) o;
        if (responseBean.isSuccess()) {
            LogUtils.debug(responseBean.toString());
            if (refreshFlag == 1) {
                activity.runCardSaveTask();
            }
        } else {
            // Only the failure path dismisses activity.progressDialog in this task; it then shows
            // the server's info text.
            activity.progressDialog.dismiss();
            AppUtils.showToast(activity, responseBean.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        ApiService apiService = new ApiService();
        return apiService.uploadVisitorsBatch(roomId, TApplication.routeManager.getRouteId(), "2");
    }
}
