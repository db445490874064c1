/*
 * Uploads the visitor batch for one room on the current route in the background. A failure shows
 * the server's info text as a toast, while a success is only logged.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class RoomAllotTask extends BackgroundTask {
    private AllotRoomActivity activity;
    private String roomId;

    RoomAllotTask(AllotRoomActivity activity, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object o) {
        ResponseBean responseBean = (ResponseBean) o;
        if (responseBean.isSuccess()) {
            LogUtils.debug(responseBean.toString());
        } else {
            AppUtils.showToast(activity, responseBean.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        ApiService apiService = new ApiService();
        // Sends roomId and the current route id with the fixed argument "2", the same call
        // RoomAllotWithRefreshTask makes.
        return apiService.uploadVisitorsBatch(roomId, TApplication.routeManager.getRouteId(), "2");
    }
}
