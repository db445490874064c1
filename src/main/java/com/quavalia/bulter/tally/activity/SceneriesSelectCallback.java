package com.quavalia.bulter.tally.activity;

import android.app.Dialog;

import com.quavalia.bulter.system.bean.CityBean;
import com.quavalia.bulter.system.interf.ConfirmDialogCallback;

final class SceneriesSelectCallback implements ConfirmDialogCallback {
	private SceneriesAddActivity activity;

	SceneriesSelectCallback(SceneriesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm(Dialog dialog, String provinceName,
			String cityName, CityBean area) {
		// Stored so the next opening of the city dialog preselects it. The title shows the city name,
		// not the province.
		activity.provinceId = cityName;
		activity.provinceName = provinceName;
		activity.titleView.setRightButtonText(cityName);
		dialog.dismiss();
	}
}
