/*
 * Deletes one hotel from the current route on the server and reports the outcome through the
 * adapter's context. doInBackground posts the route id, the hotel id and a token field. onResult
 * casts the returned object back to ResponseBean.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.util.HashMap;

final class DeleteRouteHotelTask extends BackgroundTask {

    private RouteHotelAdapter adapter;
    private String hotelId;

    DeleteRouteHotelTask(RouteHotelAdapter adapter, String hotelId) {
        this.adapter = adapter;
        this.hotelId = hotelId;
    }

    @Override
    protected void onPrepare(){
    }

    @Override
    protected void onResult(Object result) {

        ResponseBean responseBean = (ResponseBean)result;

        // Success refreshes the route listener, which setListener must have set, and then shows
        // the delete confirmation. Failure shows the server's info text instead.
        if (responseBean.isSuccess()) {

            this.adapter.listener.refresh();

            AppUtils.showToast(this.adapter.context,
                    this.adapter.context.getString(R.string.route_hotel_delete_ok));
        } else {
            AppUtils.showToast(this.adapter.context, responseBean.getInfo());
        }
    }

    @Override
    protected Object doInBackground() {
        new RouteService();
        // buildBaseParams takes the remote service method name; the puts below add the request
        // fields.
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.route.RouteInfoService.delRouteHotelInfo");
        params.put("route_id", TApplication.routeManager.getRouteId());
        params.put("token_id", TApplication.currentCityName);
        params.put("route_hotel_id", this.hotelId);
        ResponseBean responseBean = ApiClient.sendPostRequest(params);
        LogUtils.debug("requestDeleteRouteHotelInfo-->" + responseBean.toString());
        return responseBean;
    }
}
