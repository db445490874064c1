/*
 * Sends a new driver (name, phone and plate number) for the current route to the server off the UI
 * thread, then updates the screen from the response. doInBackground builds and posts the request
 * through requestAddRouteDriverInfo. On success, onResult shows a confirmation toast, reloads
 * drivers with JourneyActivity.loadDrivers, disables the passed input field and closes the dialog.
 * On failure it reports the response status and leaves the dialog open. The constructor does not
 * pass an executor, so BackgroundTask's no-argument constructor is used.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;

/**
 * 司机信息添加任务 — 调用远程 API 添加司机信息（含车牌号）
 */
final class DriverInfoAddTask extends com.quavalia.bulter.system.util.BackgroundTask {
    private JourneyActivity activity;
    private String driverName;
    private String driverPhone;
    private String plateNumber;
    /**
     * Disabled only after a successful add; it is not read before then.
     */
    private android.widget.EditText phoneField;
    private com.quavalia.bulter.system.widgets.PopupDialog dialog;

    DriverInfoAddTask(JourneyActivity activity, String driverName, String driverPhone,
                      String plateNumber, android.widget.EditText phoneField,
                      com.quavalia.bulter.system.widgets.PopupDialog dialog) {
        this.activity = activity;
        this.driverName = driverName;
        this.driverPhone = driverPhone;
        this.plateNumber = plateNumber;
        this.phoneField = phoneField;
        this.dialog = dialog;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        com.quavalia.bulter.system.bean.ResponseBean response =
                (com.quavalia.bulter.system.bean.ResponseBean) result;
        // A failed response only shows the error for its status code through showStatusError; the
        // list, the field and the dialog stay as they were.
        if (response.isSuccess()) {
            common.AppUtils.showToast(activity, activity.getString(R.string.data_change_ok));
            JourneyActivity.loadDrivers(activity);
            common.AppUtils.setInputEnabled(phoneField, false);
            dialog.dismiss();
        } else {
            common.AppUtils.showStatusError(response.getStatus(), activity);
        }
    }

    @Override
    protected final Object doInBackground() {
        com.quavalia.bulter.route.api.RouteService service = new com.quavalia.bulter.route.api.RouteService();
        return requestAddRouteDriverInfo(driverName, driverPhone, plateNumber);
    }

    /**
     * 添加司机信息 API（含车牌号）
     */
    private com.quavalia.bulter.system.bean.ResponseBean requestAddRouteDriverInfo(
            String driverName, String driverPhone, String plateNumber) {
        // Starts from the base parameters for the addRouteDriverInfo service method and adds the
        // route id from routeManager plus the three driver values. sendPostRequest hands back the
        // ResponseBean directly on this background thread; it is logged and then returned to
        // onResult.
        java.util.HashMap<String, String> params =
                com.quavalia.bulter.system.api.ApiClient.buildBaseParams(
                        "niutu.route.RouteInfoService.addRouteDriverInfo");
        params.put("route_id", com.quavalia.bulter.system.interf.TApplication.routeManager.getRouteId());
        params.put("token_id", com.quavalia.bulter.system.interf.TApplication.currentCityName);
        params.put("driver_name", driverName);
        params.put("driver_phone", driverPhone);
        params.put("plate_number", plateNumber);
        com.quavalia.bulter.system.bean.ResponseBean response =
                com.quavalia.bulter.system.api.ApiClient.sendPostRequest(params);
        com.quavalia.bulter.system.util.LogUtils.debug("requestAddRouteDriverInfo" + response.toString());
        return response;
    }
}
