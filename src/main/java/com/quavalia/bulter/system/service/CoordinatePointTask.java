/*
 * Reports the guide's current position to the server in the background. doInBackground reads the
 * guide id, route id, longitude, latitude and address from the shared TApplication state and adds
 * them to the base parameters for the addCoordinatePoint service method. It posts them, logs the
 * response and returns it. The constructor keeps nothing, and onPrepare and onResult are empty, so
 * nothing is done with the response beyond that log line.
 */
package com.quavalia.bulter.system.service;

import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import java.util.HashMap;

final class CoordinatePointTask extends BackgroundTask {
    CoordinatePointTask(LocationService service) {
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final Object doInBackground() {
        ApiService apiService = new ApiService();
        String guide_id = TApplication.locationInfo.getGuideId();
        String route_id = TApplication.routeManager.getRouteId();
        // Concatenating with an empty string turns the coordinate getters' values into text for
        // the request map.
        String longitude = "" + TApplication.locationInfo.getLongitude();
        String latitude = "" + TApplication.locationInfo.getLatitude();
        String location = TApplication.locationInfo.getLocationAddress();
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.guide.GuideRelationCoordinatePointService.addCoordinatePoint");
        params.put("guide_id", guide_id);
        params.put("route_id", route_id);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("guideLocation", location);
        ResponseBean responseBean = ApiClient.sendPostRequest(params);
        LogUtils.debug("requestAddCoordinatePoint" + responseBean.toString());
        return responseBean;
    }

    @Override
    protected final void onResult(Object result) {
    }
}
