/*
 * Fetches the province and city lists through ApiClient. On success it replaces the shared
 * TApplication.dataObservers province list and the dataCache city map with the response's
 * "province" and "city" entries. A failed response leaves the existing cache as it was.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.CityBean;
import com.quavalia.bulter.system.bean.ProvinceBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 请求省市列表任务
 */
final class ProvinceCityTask extends BackgroundTask {

    ProvinceCityTask(MainActivity activity) {

    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object obj) {
        ResponseBean bean = (ResponseBean) obj;
        if (bean.isSuccess()) {
            // 重置全局省市级联缓冲
            TApplication.dataObservers.clear();
            TApplication.dataCache.clear();
            // The data must be a HashMap. A missing "province" or "city" key leaves the matching
            // global null.
            HashMap<String, Object> map = (HashMap<String, Object>) bean.getData();
            TApplication.dataObservers = (ArrayList<ProvinceBean>) map.get("province");
            TApplication.dataCache = (HashMap<String, ArrayList<CityBean>>) map.get("city");
        }
    }

    @Override
    protected final Object doInBackground() {
        ApiClient apiClient = new ApiClient();
        return apiClient.getProvinceCityList();
    }
}
