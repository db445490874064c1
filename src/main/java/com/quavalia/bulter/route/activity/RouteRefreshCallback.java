/*
 * Adapter change callback whose refresh reloads the journey's hotel list through
 * JourneyActivity.loadHotels.
 */
package com.quavalia.bulter.route.activity;

/**
 * 行程变更刷新回调 — 调用 activity 静态刷新方法
 */
final class RouteRefreshCallback implements com.quavalia.bulter.route.adapter.OnRouteChangedListener {
    private JourneyActivity activity;

    RouteRefreshCallback(JourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        JourneyActivity.loadHotels(activity);
    }
}
