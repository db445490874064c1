/*
 * Keeps a city wheel in step with a province wheel. It reads the shared TApplication lists on
 * every call instead of caching them. refreshData fills the province wheel and then calls
 * fillCities, and a province change calls fillCities again through onWheelChanged. The getters and
 * setDefaultSelection look up the selection by wheel position, so their results follow any later
 * change to TApplication.dataObservers or dataCache.
 */
package com.quavalia.bulter.system.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quavalia.bulter.system.bean.CityBean;
import com.quavalia.bulter.system.bean.ProvinceBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * Province wheel and city wheel side by side, filled from TApplication.dataObservers (provinces)
 * and TApplication.dataCache (cities by province name).
 */
public class CityPicker extends LinearLayout implements WheelChangedListener {

	private final WheelView provinceWheel;
	private final WheelView cityWheel;

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		provinceWheel = new WheelView(context);
		cityWheel = new WheelView(context);
		addView(provinceWheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		addView(cityWheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		// Only the province wheel is listened to; the selected city is read on demand, so city
		// changes need no handling.
		provinceWheel.addChangingListener(this);
		refreshData();
	}

	/**
	 * Reloads the province list from TApplication and selects the first province and city.
	 */
	public void refreshData() {
		ArrayList<ProvinceBean> provinces = TApplication.dataObservers;
		String[] names = new String[provinces.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = provinces.get(i).getProvinceName();
		}
		provinceWheel.setViewAdapter(new ArrayWheelAdapter(getContext(), names));
		fillCities();
	}

	/**
	 * A province missing from dataCache, or the empty name from getSelectedProvince, gives an
	 * empty list instead of null.
	 */
	private ArrayList<CityBean> currentCities() {
		String province = getSelectedProvince();
		ArrayList<CityBean> cities = TApplication.dataCache.get(province);
		return null == cities ? new ArrayList<CityBean>() : cities;
	}

	private void fillCities() {
		ArrayList<CityBean> cities = currentCities();
		String[] names = new String[cities.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = cities.get(i).getCityName();
		}
		// setViewAdapter resets the city wheel to its first row, so a province change always lands
		// on the first city.
		cityWheel.setViewAdapter(new ArrayWheelAdapter(getContext(), names));
	}

	@Override
	public void onWheelChanged(WheelView wheel, int position) {
		fillCities();
	}

	/**
	 * Selects the named province and city where they are in the lists.
	 */
	public void setDefaultSelection(String provinceName, String cityName) {
		ArrayList<ProvinceBean> provinces = TApplication.dataObservers;
		for (int i = 0; i < provinces.size(); i++) {
			if (provinces.get(i).getProvinceName().equals(provinceName)) {
				// A real change fires onWheelChanged, which refills the cities before the city
				// search below; if i is already current, no event fires, but the list already
				// holds that province's cities.
				provinceWheel.setCurrentItem(i);
				break;
			}
		}
		// An unmatched province name leaves the province wheel as it was, and the search then runs
		// on that province's cities; an unmatched city name leaves the city wheel alone.
		ArrayList<CityBean> cities = currentCities();
		for (int i = 0; i < cities.size(); i++) {
			if (cities.get(i).getCityName().equals(cityName)) {
				cityWheel.setCurrentItem(i);
				break;
			}
		}
	}

	public String getSelectedProvince() {
		ArrayList<ProvinceBean> provinces = TApplication.dataObservers;
		int index = provinceWheel.getCurrentItem();
		// Returns "" when the list has shrunk below the wheel's position, e.g. position 3 with 2
		// provinces.
		return index < provinces.size() ? provinces.get(index).getProvinceName() : "";
	}

	public String getSelectedCity() {
		CityBean city = getSelectedArea();
		return null == city ? "" : city.getCityName();
	}

	public CityBean getSelectedArea() {
		ArrayList<CityBean> cities = currentCities();
		int index = cityWheel.getCurrentItem();
		// null when the province has no cities; getSelectedCity turns that into "".
		return index < cities.size() ? cities.get(index) : null;
	}
}
