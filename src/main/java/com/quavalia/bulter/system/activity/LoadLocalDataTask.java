/*
 * Background request for the server's system time whose result is dropped: onResult is empty, and
 * the LoadingActivity passed to the constructor is not stored.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.util.BackgroundTask;

/**
 * 功能：后台请求数据，结果不作处理
 */
final class LoadLocalDataTask extends BackgroundTask {

    @SuppressWarnings("unused")
    LoadLocalDataTask(LoadingActivity activity) {
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
    }

    @Override
    protected final Object doInBackground() {
        ApiClient service = new ApiClient();
        return service.requestSystemTime();
    }
}
