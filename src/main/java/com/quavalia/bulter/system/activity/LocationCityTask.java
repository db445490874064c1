/*
 * Requests weather for the located city through ApiService. On success it stores the WeatherBean
 * in activity.weatherInfo and shows it through MainActivity.showWeather. A failed response leaves
 * the previous weather in place.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.WeatherBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

/**
 * 异步请求位置城市
 */
final class LocationCityTask extends BackgroundTask {

    /*
     * 主Activity
     */
    private MainActivity activity;

    /**
     * 构造函数
     *
     * @param mainActivity 主Activity
     */
    LocationCityTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object obj) {
        ResponseBean bean = (ResponseBean) obj;
        if (bean.isSuccess()) {
            activity.weatherInfo = (WeatherBean) bean.getData();
            MainActivity.showWeather(activity, activity.weatherInfo);
        }
    }

    @Override
    protected final Object doInBackground() {
        LogUtils.debug("getLocationCity" + TApplication.locationInfo.getLocationCity());
        // If the located name ends with the R.string.city suffix, every occurrence of that suffix
        // is removed, not only the last one. For example, "Foo" followed by the suffix becomes
        // "Foo". Names without the suffix are sent unchanged.
        String locationCity = TApplication.locationInfo.getLocationCity().endsWith(activity.getString(R.string.city)) ? TApplication.locationInfo.getLocationCity().replace(activity.getString(R.string.city), "") : TApplication.locationInfo.getLocationCity();
        ApiService apiService = new ApiService();
        return apiService.getWeather(locationCity);
    }
}
