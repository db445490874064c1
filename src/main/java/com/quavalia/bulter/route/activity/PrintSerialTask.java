/*
 * Fetches a print serial number for the current route hotel in the background. doInBackground
 * builds a POST from the route, hotel, guide company and guide ids held in TApplication and logs
 * the response. onResult shows either the serial with a copy option or a failure dialog. activity
 * is package-visible because CopySerialListener reads it through this task.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.util.HashMap;

final class PrintSerialTask extends BackgroundTask {
    final AllotRoomCardActivity activity;

    PrintSerialTask(AllotRoomCardActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object o) {
        // o is cast to ResponseBean without a check. Both branches dismiss activity.progressDialog
        // before showing a dialog, so that dialog must be set before this task runs.
        final ResponseBean serialResult = (ResponseBean) o;

        if (serialResult.isSuccess()) {
            activity.progressDialog.dismiss();
            // The serial becomes the dialog message and is also handed to CopySerialListener for
            // the copy button.
            AppUtils.showDialog(activity, activity.getString(R.string.print_code), serialResult.getData().toString(), activity.getString(R.string.copy),
                    new CopySerialListener(this, serialResult),
                    activity.getString(R.string.done), new DialogDismissListener(this));

        } else {
            activity.progressDialog.dismiss();
            AppUtils.showDialog(activity, activity.getString(R.string.print_code), activity.getString(R.string.request_failed),
                    activity.getString(R.string.try_again_later), new DialogConfirmListener(this),
                    activity.getString(R.string.done), new DialogCancelListener(this));
        }
    }

    @Override
    protected final Object doInBackground() {
        RouteService routeService = new RouteService();
        String routeHotelId = TApplication.routeManager.getRouteHotelId();

        // The service name selects the server operation. The ids added below are read from
        // routeManager and locationInfo at the moment the task runs.
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.visitorList.RouteVisitorsListService.loadVisitorPrintSerialNumber");

        params.put("route_id", TApplication.routeManager.getRouteId());
        params.put("route_hotel_id", routeHotelId);
        params.put("guide_company_id", TApplication.routeManager.getGuideCompanyId());
        params.put("guide_id", TApplication.locationInfo.getGuideId());
        ResponseBean responseBean = ApiClient.sendPostRequest(params);

        LogUtils.debug("requestPrintCode=====>" + TApplication.routeManager.getRouteId() + "/" + TApplication.routeManager.getGuideCompanyId() + "/" + TApplication.locationInfo.getGuideId());
        LogUtils.debug("requestPrintCode=====>" + responseBean.toString());

        return responseBean;
    }
}
