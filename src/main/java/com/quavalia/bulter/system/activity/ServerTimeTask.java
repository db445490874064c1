/*
 * Asks the server for its current time and stores it in mainActivity.nowMillis. It also stores the
 * server-minus-device offset in TApplication.lastTimestamp. If the request fails, nowMillis falls
 * back to the device time and the offset keeps its previous value.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TimeUtils;

/**
 * 与服务器同步时间
 *
 */
final class ServerTimeTask extends BackgroundTask {

    private MainActivity mainActivity;

    /**
     * 构造器
     */
    ServerTimeTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    protected final void onPrepare() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void onResult(Object object) {
        ResponseBean responseBean = (ResponseBean) object;
        if (responseBean.isSuccess()) {
            this.mainActivity.nowMillis = (Long) responseBean.getData();
            // 计算服务器与系统时差
            long nowMillis = TimeUtils.now();
            // The offset is positive when the server is ahead. For example, a server time of
            // 1,000,500 ms against a device time of 1,000,000 ms gives 500.
            TApplication.lastTimestamp = this.mainActivity.nowMillis - nowMillis;
        } else {
            this.mainActivity.nowMillis = TimeUtils.now();
        }
    }

    @Override
    protected final Object doInBackground() {
        new ApiClient();
        // 返回服务器当前时间
        return ApiClient.requestSystemTime();
    }
}
