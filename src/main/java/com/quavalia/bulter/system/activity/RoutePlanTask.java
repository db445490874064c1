/*
 * Fetches a route plan between source and target for the current guide through
 * RouteService.getRoutePlanDetail in doInBackground, then handles the response in onResult. On
 * success, only the plan's start time is copied into TApplication.routeManager, and then
 * MainActivity.onRouteSaved is called. A failed response changes nothing.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

/**
 * 获取路线计划任务
 *
 */
final class RoutePlanTask extends BackgroundTask {
    private MainActivity mainActivity;
    private String source;
    private String target;

    RoutePlanTask(MainActivity mainActivity, String source, String target) {
        this.mainActivity = mainActivity;
        this.source = source;
        this.target = target;
    }

    @Override
    protected final void onPrepare() {

    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void onResult(Object object) {
        ResponseBean response = (ResponseBean) object;
        if (response.isSuccess()) {
            // 初始化导游服务计划
            RouteBean routeBean = ((RouteBean) response.getData());
            // The rest of the returned RouteBean is dropped. TApplication.routeManager must
            // already be set, since setStartTime is called on it.
            TApplication.routeManager.setStartTime(routeBean.getStartTime());
            MainActivity.onRouteSaved(this.mainActivity);
        }
    }

    @Override
    protected final Object doInBackground() {
        // 获取相关路线计划
        return new RouteService().getRoutePlanDetail(source, target, TApplication.locationInfo.getGuideId(), "");
    }
}
