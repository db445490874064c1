/*
 * Shows current weather and a forecast strip for one city. The data comes either from a
 * WeatherBean in the launching intent or from WeatherLoadTask. updateView renders whatever is in
 * weatherInfo; when it is null, it starts a load for the located city or broadcasts a location
 * request. handleBroadcast reloads once a location success action arrives. Tapping the city opens
 * a CityPickerDialog whose callback changes cityName and cityId and loads again.
 */
package com.quavalia.bulter.more.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.WeatherBean;
import com.quavalia.bulter.more.bean.WeatherIndex;
import com.quavalia.bulter.more.weather.IconColor;
import com.quavalia.bulter.more.weather.WeatherIcons;
import com.quavalia.bulter.more.tabs.WeatherDayView;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.CityPickerDialog;
import com.quavalia.bulter.system.view.DistrictPickerDialog;
import com.quavalia.bulter.system.view.TitleView;

import common.AppUtils;

public class WeatherInfoActivity extends BaseActivity {
	private TitleView titleView;
	
	SimpleDraweeView weatherIcon;
	TextView weatherText;
	TextView cityView;
	TextView tempRangeView;
	TextView currentTempView;
	TextView detailView;
	LinearLayout forecastContainer;
	
	/**
	 * Null until supplied by the intent extras or by a successful load; updateView branches on it.
	 */
	WeatherBean weatherInfo;
	
	/**
	 * Both are handed to cityPicker.setDefaultSelection when the city view is tapped.
	 */
	String cityName = "";
	String cityId = "";
	CityPickerDialog cityPicker;

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_weather_info;
	}
	
	@Override
	protected final void initViews() {
		Bundle param = getIntent().getExtras();
		if (param != null) {
			weatherInfo = (WeatherBean)param.getSerializable(getString(R.string.parameter_weather));
		}
	}

	@Override
	protected final void initData() {
		// With no located city, both fields get the same default city string. Otherwise cityName
		// holds the province and cityId holds the city.
		if (AppUtils.isEmpty(TApplication.locationInfo.getLocationCity())) {
			cityName = getString(R.string.common_system_default_city);
			cityId = getString(R.string.common_system_default_city);
		} else {
			cityName =  TApplication.locationInfo.getLocationProvince();
			cityId =  TApplication.locationInfo.getLocationCity();
		}
		new DistrictPickerDialog(this);
		// cityPicker must exist before initListeners sets its callback. All views are found before
		// updateView runs, because updateView writes to them.
		cityPicker = new CityPickerDialog(this);
		titleView = (TitleView)findViewById(R.id.title_bar);
		
		weatherIcon = (SimpleDraweeView)findViewById(R.id.weather_icon);
		weatherText = (TextView)findViewById(R.id.weather_text);
		cityView = (TextView)findViewById(R.id.city);
		tempRangeView = (TextView)findViewById(R.id.temperature_range);
		currentTempView = (TextView)findViewById(R.id.current_temperature);
		detailView = (TextView)findViewById(R.id.weather_detail);
		forecastContainer = (LinearLayout)findViewById(R.id.forecast_container);
		
		updateView();
	}

	@Override
	protected final void initListeners() {
		titleView.showLeftIcon();
		cityView.setOnClickListener(this);
		cityPicker.setCallback(new WeatherCitySelectCallback(this));
	}
	
	void loadWeather(String cityId) {
		// The dialog is only built here; WeatherLoadTask shows it in onPrepare and dismisses it in
		// onResult.
		SweetAlertDialog loadDialog = new SweetAlertDialog(this,
				SweetAlertDialog.PROGRESS_TYPE).setTitleText(getString(R.string.common_prompt_loading));
		new WeatherLoadTask(this, loadDialog, cityId);
	}

	@Override
	protected final void handleBroadcast(Context context, Intent intent) {
		// On the location success action, the weather is loaded for the newly located city, with
		// removeIgnoredWords applied as in updateView. Every broadcast is then passed on to super.
		if (intent.getAction().equals("com.quavalia.bulter.location.success")) {
			new WeatherIcons();
			loadWeather(WeatherIcons.removeIgnoredWords(TApplication.locationInfo.getLocationCity()));
		}
		super.handleBroadcast(context, intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.city:
			// If either global collection is empty, city data is not ready. A message dialog is
			// shown instead, and WeatherCancelCallback opens the picker after any button.
			if (TApplication.dataObservers.size() == 0 || TApplication.dataCache.size() == 0) {
				AppUtils.showMessageWithButtons(this,
						getString(R.string.bulter_dialog_city_loading),
						getString(R.string.bulter_dialog_reset),
						getString(R.string.bulter_dialog_cancel),
						getString(R.string.bulter_dialog_ok),
						new WeatherCancelCallback(this));
			} else {
				// show comes before setDefaultSelection, which preselects the current cityName and
				// cityId.
				cityPicker.show();
				cityPicker.setDefaultSelection(cityName, cityId);
			}
			break;
		default:
			break;
		}
	}

	final void updateView() {
		if (weatherInfo == null) {
			// With no weather and no located city, a location request is broadcast. The later
			// success broadcast reaches handleBroadcast, which then loads the weather.
			if (AppUtils.isEmpty(TApplication.locationInfo.getLocationCity())) {
				Intent intent = new Intent();
				intent.setAction("com.quavalia.bulter.requestlocation");
				sendBroadcast(intent);
			}
			else {
				new WeatherIcons();
				loadWeather(WeatherIcons.removeIgnoredWords(TApplication.locationInfo.getLocationCity()));
			}
		} else {
			cityView.setText(weatherInfo.getCity());
			// Only the first weather entry feeds the header. substring(2, length - 1) drops the
			// first two characters and the last one, so a 6-character value keeps indexes 2 and 3.
			// The list must be non-empty, and each value must be at least 3 characters long.
			tempRangeView.setText(weatherInfo.getWeatherList().get(0).getLow().substring(2, weatherInfo.getWeatherList().get(0).getLow().length()-1)+ 
					"°～" + weatherInfo.getWeatherList().get(0).getHigh().substring(2, weatherInfo.getWeatherList().get(0).getHigh().length()-1) + "°");
			new WeatherIcons();
			weatherIcon.setImageURI(WeatherIcons.weatherIconUri(weatherInfo.getWeatherList().get(0).getDay()
					.getType(), IconColor.WHITE));
			weatherText.setText(weatherInfo.getWeatherList().get(0).getDay().getType());
			currentTempView.setText(weatherInfo.getTemperature() + "°");
			// If several indexes match the dressing name, the last one wins. If none matches,
			// detailView keeps its previous text.
			for(WeatherIndex w : weatherInfo.getIndexes())
				if(TextUtils.equals(w.getName(), getString(R.string.weather_dressing)))
					detailView.setText(getString(R.string.weather_dressing)+": " + w.getDetail());
			// The container is cleared first, so a repeated call after a reload does not stack a
			// second strip.
			forecastContainer.removeAllViews();
			// Day views share the width by weight 1; dividers get a fixed width from the
			// weather_day_divider dimension.
			android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.MATCH_PARENT, 1);
			android.widget.LinearLayout.LayoutParams divider = new android.widget.LinearLayout.LayoutParams(
							this.getResources().getDimensionPixelSize(R.dimen.weather_day_divider),
							LinearLayout.LayoutParams.MATCH_PARENT);
			// The strip starts with the first forecast at index -1, then adds a divider and a day
			// view for each weather entry. So 5 entries give 6 day views and 5 dividers, 11
			// children in all.
			forecastContainer.addView(new WeatherDayView(this, weatherInfo.getForecasts().get(0), -1), param);
			for (int i = 0; i < weatherInfo.getWeatherList().size(); i++) {
				View line = new View(this);
				line.setBackgroundColor(getResources().getColor(
						R.color.weather_dress_divider));
				forecastContainer.addView(line,divider);
				forecastContainer.addView(new WeatherDayView(this,
						weatherInfo.getWeatherList().get(i), i), param);
			}
		}
	}
}
