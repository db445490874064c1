/*
 * Fetches the route's drivers from RouteService on a background thread. On success it replaces the
 * contents of the activity's guides list and notifies guideAdapter so the list redraws. On failure
 * the server's info message is shown as a toast.
 */
package com.quavalia.bulter.route.activity;

/**
 * 司机列表刷新任务 — 加载司机列表
 */
final class DriverListRefreshTask extends com.quavalia.bulter.system.util.BackgroundTask {
    private JourneyActivity activity;

    DriverListRefreshTask(JourneyActivity activity) {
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
            // The list is cleared and refilled in place rather than reassigned, so the list object
            // the activity already holds stays the one that notifyDataSetChanged redraws from.
            activity.guides.clear();
            activity.guides.addAll((java.util.ArrayList) response.getData());
            com.quavalia.bulter.system.util.LogUtils.debug("toRefreshRouteDriver-->" + activity.guides.toString());
            activity.guideAdapter.notifyDataSetChanged();
        } else {
            common.AppUtils.showToast(activity, response.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        com.quavalia.bulter.route.api.RouteService service = new com.quavalia.bulter.route.api.RouteService();
        return service.getRouteDrivers();
    }
}
