/*
 * Adds a hotel with the given name and address to the current route through RouteService on a
 * background thread. On success, onResult confirms with a toast, logs the route bean, reloads
 * hotels through JourneyActivity.loadHotels, disables the passed field and dismisses the dialog.
 * On failure it reports the status code and keeps the dialog open.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;

/**
 * 酒店信息添加任务 — 调用远程 API 添加酒店信息
 */
final class HotelInfoAddTask extends com.quavalia.bulter.system.util.BackgroundTask {
    private JourneyActivity activity;
    private String hotelName;
    private String hotelAddress;
    /**
     * Receives whatever field the caller passes; it is disabled only after a successful add.
     */
    private android.widget.EditText phoneField;
    private com.quavalia.bulter.system.widgets.PopupDialog dialog;

    HotelInfoAddTask(JourneyActivity activity, String hotelName, String hotelAddress,
                     android.widget.EditText phoneField, com.quavalia.bulter.system.widgets.PopupDialog dialog) {
        this.activity = activity;
        this.hotelName = hotelName;
        this.hotelAddress = hotelAddress;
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
        if (response.isSuccess()) {
            com.quavalia.bulter.system.util.LogUtils.debug("toAddRouteHotelInfo-->" + response.toString());
            common.AppUtils.showToast(activity, activity.getString(R.string.data_change_ok));
            com.quavalia.bulter.system.util.LogUtils.debug("TApplication.routeBean" + com.quavalia.bulter.system.interf.TApplication.routeManager.getRouteBean());
            JourneyActivity.loadHotels(activity);
            common.AppUtils.setInputEnabled(phoneField, false);
            dialog.dismiss();
        } else {
            common.AppUtils.showStatusError(response.getStatus(), activity);
        }
    }

    @Override
    protected final Object doInBackground() {
        com.quavalia.bulter.route.api.RouteService service = new com.quavalia.bulter.route.api.RouteService();
        return service.addRouteHotel(hotelName, hotelAddress);
    }
}
