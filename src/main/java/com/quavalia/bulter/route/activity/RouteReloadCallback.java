/*
 * Refresh callback that reloads the journey's driver list through JourneyActivity.loadDrivers.
 */
package com.quavalia.bulter.route.activity;

final class RouteReloadCallback implements com.quavalia.bulter.route.adapter.RefreshCallback {
    private JourneyActivity activity;

    RouteReloadCallback(JourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        JourneyActivity.loadDrivers(activity);
    }
}
