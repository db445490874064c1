/*
 * Sends an edited hotel name and phone for the current route to the server and reacts on the
 * adapter's context. doInBackground posts the route id, hotel id, name, phone and a token field,
 * then returns the ResponseBean. onResult casts it back and either finishes the edit or reports
 * the status.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.EditText;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.widgets.PopupDialog;

import common.AppUtils;

import java.util.HashMap;

final class UpdateRouteHotelTask extends BackgroundTask {

    private RouteHotelAdapter adapter;
    private String hotelId;
    private String hotelName;
    private String hotelPhone;
    /**
     * Held so onResult can disable the phone field and close the dialog after a successful save.
     */
    private EditText phoneEdit;
    private PopupDialog dialog;

    UpdateRouteHotelTask(RouteHotelAdapter adapter, String hotelId, String hotelName,
                         String hotelPhone, EditText phoneEdit, PopupDialog dialog) {
        this.adapter = adapter;
        this.hotelId = hotelId;
        this.hotelName = hotelName;
        this.hotelPhone = hotelPhone;
        this.phoneEdit = phoneEdit;
        this.dialog = dialog;
    }

    @Override
    protected void onPrepare(){
    }

    @Override
    protected void onResult(Object result) {

        ResponseBean responseBean = (ResponseBean)result;

        // On success, the route listener set through setListener refreshes first, followed by the
        // toast, the field disable and the dismiss. On failure only a status toast shows, and the
        // dialog stays open for another try.
        if(responseBean.isSuccess()) {

            this.adapter.listener.refresh();

            AppUtils.showToast(this.adapter.context,
                    this.adapter.context.getString(R.string.route_hotel_edit_ok));
            AppUtils.setViewEnabled(this.phoneEdit, false);
            this.dialog.dismiss();

        } else {
            AppUtils.showStatusToast(responseBean.getStatus(), this.adapter.context);
        }
    }

    @Override
    protected Object doInBackground() {

        new RouteService();
        // The service method name seeds the base parameters; the keys below carry the edited
        // values.
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.route.RouteInfoService.updatRouteHotelInfo");
        params.put("route_id", TApplication.routeManager.getRouteId());
        params.put("token_id", TApplication.currentCityName);
        params.put("route_hotel_id", this.hotelId);
        params.put("route_hotel_name", this.hotelName);
        params.put("route_hotel_phone", this.hotelPhone);
        ResponseBean responseBean = ApiClient.sendPostRequest(params);
        LogUtils.debug("requestUpdateRouteHotelInfo-->" + responseBean.toString());
        return responseBean;
    }
}
