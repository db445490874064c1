/*
 * Fetches weather for one city id through ApiService while WeatherInfoActivity's progress dialog
 * is shown. It then either stores the WeatherBean and re-renders, or resets the screen to a
 * refresh prompt.
 */
package com.quavalia.bulter.more.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.WeatherBean;
import com.quavalia.bulter.more.weather.IconColor;
import com.quavalia.bulter.more.weather.WeatherIcons;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.api.ApiService;
import com.quavalia.bulter.system.util.BackgroundTask;

final class WeatherLoadTask extends BackgroundTask {
	private WeatherInfoActivity activity;
	private SweetAlertDialog dialog;
	private String cityId;
	
	WeatherLoadTask(WeatherInfoActivity activity, SweetAlertDialog dialog, String cityId) {
		this.activity = activity;
		this.dialog = dialog;
		this.cityId = cityId;
	}

	@Override
	protected final void onPrepare() {
		dialog.show();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		// The dialog is dismissed before either branch, so it also closes on failure.
		dialog.dismiss();
		if (response.isSuccess()) {
			// Setting weatherInfo before updateView makes that method take its rendering branch
			// instead of starting another load.
			activity.weatherInfo = (WeatherBean) response.getData();
			activity.updateView();
		} else {
			// On failure the header shows the weather_refresh text, and the icon is set from an
			// empty weather type. The other texts and the forecast strip are cleared.
			activity.tempRangeView.setText(activity.getString(R.string.weather_refresh));
			activity.weatherText.setText("");
			new WeatherIcons();
			activity.weatherIcon.setImageURI(WeatherIcons.weatherIconUri("",
					IconColor.WHITE));
			activity.currentTempView.setText("");
			activity.detailView.setText("");
			activity.forecastContainer.removeAllViews();
		}
	}

	@Override
	protected final Object doInBackground() {
		ApiService apiService = new ApiService();
		return apiService.getWeather(cityId);
	}
}
