/*
 * Background task that fetches province and city data for the city picker. onPrepare shows a
 * progress dialog that outside touches do not cancel, and doInBackground calls
 * ApiClient.getProvinceCityList. onResult closes the progress dialog; on success it replaces the
 * app-wide province list and city map, and in every case it shows a toast.
 */
package com.quavalia.bulter.system.view;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取省份城市数据
 *
 */
final class CityDataLoadTask extends BackgroundTask {

	private SweetAlertDialog progressDialog;

	private CityPickerDialog pickerDialog;

	CityDataLoadTask(CityPickerDialog cityPicker, SweetAlertDialog progress) {
		pickerDialog = cityPicker;
		progressDialog = progress;
	}

	@Override
	protected final void onPrepare() {
		progressDialog.setTitleText(pickerDialog.context
				.getString(R.string.progress_dialog));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	@Override
	protected final void onResult(Object result) {
		// The background result must be a ResponseBean, or this cast throws.
		ResponseBean responseBean = (ResponseBean) result;
		progressDialog.dismiss();
		if (responseBean.isSuccess()) {
			// The old list and map are emptied in place before the static fields point at the new
			// ones, so anyone still holding the old references sees them empty.
			TApplication.dataObservers.clear();
			TApplication.dataCache.clear();
			// The casts require the data to map "province" to an ArrayList and "city" to a
			// HashMap.
			HashMap data = (HashMap) responseBean.getData();
			TApplication.dataObservers = (ArrayList) data
					.get("province");
			TApplication.dataCache = (HashMap) data
					.get("city");
			AppUtils.showToast(pickerDialog.context, pickerDialog.context
					.getString(R.string.import_succeed));
		} else {
			AppUtils.showToast(pickerDialog.context, responseBean.getInfo());
		}
	}

	@Override
	protected final Object doInBackground() {
		ApiClient client = new ApiClient();
		return client.getProvinceCityList();
	}
}
