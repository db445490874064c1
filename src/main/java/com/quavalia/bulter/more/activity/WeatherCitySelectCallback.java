/*
 * Applies a city chosen in the weather screen's picker and reloads the weather for it.
 */
package com.quavalia.bulter.more.activity;

import android.app.Dialog;

import com.quavalia.bulter.more.weather.WeatherIcons;
import com.quavalia.bulter.system.bean.CityBean;
import com.quavalia.bulter.system.interf.ConfirmDialogCallback;

final class WeatherCitySelectCallback implements ConfirmDialogCallback {
	private WeatherInfoActivity activity;
	
	WeatherCitySelectCallback(WeatherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm(Dialog dialog, String selectedCityName, String selectedCode,
			CityBean city) {
		// The first string goes to cityName, and the raw second string goes to cityId, which the
		// activity later hands back to setDefaultSelection. Only the displayed text and the
		// weather request use the removeIgnoredWords form.
		activity.cityName = selectedCityName;
		new WeatherIcons();
		activity.cityView.setText(WeatherIcons
				.removeIgnoredWords(selectedCode));
		activity.cityId = selectedCode;
		new WeatherIcons();
		activity.loadWeather(WeatherIcons.removeIgnoredWords(selectedCode));
		dialog.dismiss();
	}
}
