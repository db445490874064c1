/*
 * Sends a driver's edited name, phone and plate for the current route and reacts to the answer.
 * doInBackground builds the request from TApplication's route and token values plus the edited
 * fields, and logs the response. On success, onResult refreshes the driver list, disables the
 * plate field and closes the dialog. On failure it shows a status toast and leaves the dialog open
 * for another try.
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

/**
 * 
 * Description: 司机信息更新任务
 * 
 * 
 */
final class UpdateDriverTask extends BackgroundTask {

	private String driverName;
	private String driverId;
	private DriverSwipeAdapter adapter;
	private String driverPhone;
	private String plateNumber;
	private PopupDialog dialog;
	private EditText plateField;

	UpdateDriverTask(DriverSwipeAdapter adapter, String driverName,
			String driverId, String driverPhone, String plateNumber,
			EditText plateField, PopupDialog dialog) {
		super();
		this.adapter = adapter;
		this.driverName = driverName;
		this.driverId = driverId;
		this.driverPhone = driverPhone;
		this.plateNumber = plateNumber;
		this.plateField = plateField;
		this.dialog = dialog;
	}

	@Override
	protected void onPrepare() {
	}

	@Override
	protected void onResult(Object result) {
		ResponseBean responseBean = (ResponseBean) result;
		if (responseBean.isSuccess()) {
			// Requires the adapter's listener to have been set through setListener.
			adapter.listener.refresh();
			AppUtils.showToast(adapter.context,
					adapter.context.getString(R.string.toast_info_success));
			AppUtils.setEditEnabled(plateField, false);
			dialog.dismiss();
		} else {
			AppUtils.showStatusToast(responseBean.getStatus(), adapter.context);
		}
	}

	@Override
	protected Object doInBackground() {
		new RouteService();
		HashMap<String, String> params = ApiClient
				.buildBaseParams("niutu.route.RouteInfoService.updateRouteDriverInfo");
		// TApplication.routeManager must be set before the task runs.
		params.put("route_id", TApplication.routeManager.getRouteId());
		params.put("token_id", TApplication.currentCityName);
		params.put("driver_name", driverName);
		params.put("driver_id", driverId);
		params.put("driver_phone", driverPhone);
		params.put("plate_number", plateNumber);
		ResponseBean responseBean = ApiClient.sendPostRequest(params);

		// toString is called on the response, so sendPostRequest must return a non-null bean here.
		LogUtils.debug("requestUpdateRouteDriver-->"
				+ responseBean.toString());

		return responseBean;
	}

}
