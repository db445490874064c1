/*
 * Fetches the route's hotels from RouteService off the UI thread. On success, onResult replaces
 * the activity's members list and stores the hotels as JSON on routeManager. It then queues
 * RouteSaveRunnable on TaskExecutor and refreshes memberAdapter. On failure the server's info
 * message is shown as a toast.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.executor.TaskExecutor;

/**
 * 行程列表加载任务 — 加载酒店列表
 */
final class RouteListLoadTask extends com.quavalia.bulter.system.util.BackgroundTask {
    private JourneyActivity activity;

    RouteListLoadTask(JourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        com.quavalia.bulter.system.bean.ResponseBean response =
                (com.quavalia.bulter.system.bean.ResponseBean) result;
        if (response.isSuccess()) {
            activity.members.clear();
            activity.members.addAll((java.util.ArrayList) response.getData());
            // setHotel runs before RouteSaveRunnable is queued; that runnable writes routeManager
            // through updateHotel, so the new hotel JSON is what gets stored.
            com.quavalia.bulter.system.interf.TApplication.routeManager.setHotel(
                    com.quavalia.bulter.route.util.RouteDataParser.hotelsToJson(activity.members));
            TaskExecutor.execute(new RouteSaveRunnable(activity));
            activity.memberAdapter.notifyDataSetChanged();
        } else {
            common.AppUtils.showToast(activity, response.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        com.quavalia.bulter.route.api.RouteService service = new com.quavalia.bulter.route.api.RouteService();
        return service.getRouteHotels();
    }
}
