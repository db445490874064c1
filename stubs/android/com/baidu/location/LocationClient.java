// Stand-in for the Baidu location SDK (com.baidu.location), whose LocationClient needs native
// libraries. It reports the position given by the system properties bulter.location.latitude,
// .longitude, .province, .city, .cityCode and .address (defaults: 杭州市, 浙江省). A latitude or
// longitude that is not a number reports "no fix" (Double.MIN_VALUE). Reports go to the
// registered listeners on the main Looper, on start() and then every scan span until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			BDLocation location = currentLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		handler.removeCallbacks(report);
		handler.post(report);
	}

	public void stop() {
		handler.removeCallbacks(report);
	}

	static BDLocation currentLocation() {
		String province = System.getProperty("bulter.location.province", "浙江省");
		String city = System.getProperty("bulter.location.city", "杭州市");
		return new BDLocation(coordinate("bulter.location.latitude", "30.274085"),
				coordinate("bulter.location.longitude", "120.155070"), province, city,
				System.getProperty("bulter.location.cityCode", "179"),
				System.getProperty("bulter.location.address", province + city));
	}

	private static double coordinate(String key, String def) {
		try {
			return Double.parseDouble(System.getProperty(key, def));
		} catch (NumberFormatException e) {
			return Double.MIN_VALUE;
		}
	}
}
