/*
 * Shows a screen-wide dialog, anchored to the bottom, for picking a province and a city from wheel
 * lists. onCreate takes the provinces from TApplication.dataObservers and each province's cities
 * from TApplication.dataCache. It turns them into name arrays (cityMap) and a name-to-CityBean map
 * (districtData), fills the province wheel and calls refreshCityWheel. After that, wheel changes
 * arrive in onWheelChanged, which reloads the city wheel when the province changes and keeps the
 * chosen names in the selected* fields. The close icon dismisses the dialog.
 */
package com.quavalia.bulter.system.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.CityBean;
import com.quavalia.bulter.system.bean.ProvinceBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.widget.WheelChangedListener;
import com.quavalia.bulter.system.view.widget.WheelView;
import com.quavalia.bulter.system.view.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DistrictPickerDialog extends Dialog implements View.OnClickListener, WheelChangedListener {
	/**
	 * Maps a province name to its city names; it is built in onCreate and read by refreshCityWheel
	 * and onWheelChanged.
	 */
	private Map<String, String[]> cityMap = new HashMap<String, String[]>();
	private Map<String, String[]> districtMap = new HashMap<String, String[]>();
	private Map<String, String> codeMap = new HashMap<String, String>();

	private String[] provinces;
	private String selectedProvince;
	private String selectedCity;
	private String selectedDistrict = "";

	private ImageView closeView;
	private Button confirmButton;
	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView districtWheel;
	
	private ArrayList<ProvinceBean> provinceData = new ArrayList<ProvinceBean>();
	private Map<String, ArrayList<CityBean>> cityData = new HashMap<String, ArrayList<CityBean>>();
	/**
	 * Keyed by city name, so when two provinces share a city name, the CityBean put last wins.
	 */
	private Map<String, CityBean> districtData = new HashMap<String, CityBean>();  //市-区
	
	private Context context;
	public DistrictPickerDialog(Context context) {
		super(context, R.style.Theme_AppBaseTransparent);
		this.context = context;
	}
	
	/**
	 * Maps the province wheel's position to a name and loads that province's cities into the city
	 * wheel. With no provinces the name is "", and that name, like any province missing from
	 * cityMap, gets a one-entry list holding an empty string, so the city wheel always receives an
	 * adapter here.
	 */
	private void refreshCityWheel() {
		int province_id = provinceWheel.getCurrentItem();
		if (provinces.length == 0) {
			selectedProvince = "";
		} else {
			selectedProvince = provinces[province_id];
		}
		
		String[] cities = cityMap.get(selectedProvince);
		if (cities == null) {
			cities = new String[] { "" };
		}
		cityWheel.setViewAdapter(new ArrayWheelAdapter(context, cities));
		
		// Skipped when the province's array is empty; setViewAdapter has already reset the current
		// item to 0 anyway.
		if(cities.length > 0){
			cityWheel.setCurrentItem(0);
		}
	}
	
	
	@Override
	public final void onWheelChanged(WheelView wheel, int position) {
		if (wheel == this.provinceWheel) {
			refreshCityWheel();
			// setViewAdapter already made row 0 current, so this call sees no change and fires no
			// listeners.
			cityWheel.setCurrentItem(0);
			
			int city_id = cityWheel.getCurrentItem();
			selectedCity = cityMap.get(selectedProvince)[city_id];
		} else if (wheel  == this.cityWheel) {
			// Reading the wheel matches the position argument, because WheelView checks the item
			// before it notifies listeners.
			int city_id = cityWheel.getCurrentItem();
			selectedCity = cityMap.get(selectedProvince)[city_id];
			
			districtWheel.setCurrentItem(0);
		} else if (wheel  == this.districtWheel) {
			// Unlike the other branches, this one indexes with the position argument.
			selectedDistrict = districtMap.get(selectedCity)[position];
			codeMap.get(selectedDistrict);
		}
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_close:
			this.dismiss();
			break;
		case R.id.dialog_confirm:
			CityBean city = districtData.get(selectedCity);
			break;
		}
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_city);
		Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置  
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用  
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值  
        p.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度  
        window.setAttributes(p);
		
		provinceWheel = (WheelView) findViewById(R.id.dialog_wheel_province);
		cityWheel = (WheelView) findViewById(R.id.dialog_wheel_city);
		districtWheel = (WheelView) findViewById(R.id.dialog_wheel_district);
		
		confirmButton = (Button) findViewById(R.id.dialog_confirm);
		closeView = (ImageView) findViewById(R.id.dialog_close);
		
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);
		confirmButton.setOnClickListener(this);
		closeView.setOnClickListener(this);
		
		// addAll copies the province entries into this dialog's own list, while cityData shares
		// the application's map by reference.
		this.provinceData.addAll(TApplication.dataObservers);
		this.cityData = TApplication.dataCache;
		provinces = new String[this.provinceData.size()];
		// For each province, its city names go into cityMap and each CityBean goes into
		// districtData under its city name.
		for (int i = 0; i < this.provinceData.size(); i++) {
			provinces[i] = this.provinceData.get(i).getProvinceName();
			
			ArrayList<CityBean> allCityData = this.cityData.get(this.provinceData.get(i).getProvinceName()); //根据省名称取城市
			String[] citieStrings = new String[allCityData.size()];
			
			selectedProvince = provinceData.get(0).getProvinceName();
			for (int j = 0; j < allCityData.size(); j++) {
				
				selectedCity = allCityData.get(0).getCityName();  //默认选择第一个城市为合法数据
				
				citieStrings[j] = allCityData.get(j).getCityName();	//根据省取城市
				this.districtData.put(allCityData.get(j).getCityName(), allCityData.get(j));
				
			}
			cityMap.put(this.provinceData.get(i).getProvinceName(), citieStrings);
			
		}
		
		
		// Province names follow dataObservers order, so wheel position i is provinces[i], which
		// refreshCityWheel relies on.
		provinceWheel.setViewAdapter(new ArrayWheelAdapter(context, provinces));
		
		// Seven rows each; WheelView sizes its height from this count when it is not given an
		// exact height.
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		
		// Loads the first province's cities, since setViewAdapter left the province wheel at
		// position 0.
		refreshCityWheel();
	}
}
