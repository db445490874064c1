/*
 * Uploads a batch log for the route in the background through ApiService.uploadVisitorsBatch. It
 * sends the given log text, the current route id from TApplication.routeManager and the fixed type
 * "2". The response is only written to the debug log.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

/**
 * 批量上传日志工作
 */
final class RegainRoomCardLogTask extends BackgroundTask {

    private String logContent;

    RegainRoomCardLogTask(RegainRoomCardActivity regainRoomCardActivity,
            String logContent) {
        this.logContent = logContent;
    }

    @Override
    protected final void onPrepare() {
        
    }

    @Override
    protected final void onResult(Object result) {
        ResponseBean response = (ResponseBean) result;
        LogUtils.debug("uploadLog===" + response.toString());
    }

    @Override
    protected final Object doInBackground() {
        ApiService apiService = new ApiService();
        Object obj = apiService.uploadVisitorsBatch(logContent,
                TApplication.routeManager.getRouteId(), "2");
        return obj;
    }
}
