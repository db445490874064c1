/*
 * Background task that looks up a city id for the located city and hands it to the phone activity.
 * doInBackground asks a new ScenicService for the id that matches TApplication's location city.
 * onResult casts the result to ResponseBean and, on success, passes the id string to
 * loadCityPhones; otherwise it shows the response info as a toast.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.more.api.ScenicService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

final class FetchPhoneTask extends BackgroundTask {
    private CommonPhoneActivity activity;

    FetchPhoneTask(CommonPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * No setup step: nothing is shown before the lookup runs.
     */
    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final Object doInBackground() {
        ScenicService scenicService = new ScenicService();
        return scenicService.getCityId(TApplication.locationInfo.getLocationCity());
    }

    @Override
    protected final void onResult(Object data) {
        ResponseBean response = (ResponseBean) data;
        if (response.isSuccess()) {
            String cityId = (String) response.getData();
            activity.loadCityPhones(cityId);
        } else {
            AppUtils.showToast(activity, response.getInfo());
        }
    }
}
