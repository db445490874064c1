/*
 * Fetches the route's attachments from RouteService in the background. On success it replaces the
 * activity's contacts list and calls showAttachments to display them. A failed response shows no
 * message and leaves contacts unchanged.
 */
package com.quavalia.bulter.route.activity;

final class RouteUnitLoadTask extends com.quavalia.bulter.system.util.BackgroundTask {
    private JourneyActivity activity;

    RouteUnitLoadTask(JourneyActivity activity) {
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
            activity.contacts.clear();
            activity.contacts.addAll((java.util.ArrayList) response.getData());
            JourneyActivity.showAttachments(activity);
        }
    }

    @Override
    protected final Object doInBackground() {
        com.quavalia.bulter.route.api.RouteService service = new com.quavalia.bulter.route.api.RouteService();
        return service.getRouteAttachments();
    }
}
