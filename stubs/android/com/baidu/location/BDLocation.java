// Stand-in for the Baidu location SDK (com.baidu.location): one reported position.
// Latitude and longitude are Double.MIN_VALUE when there is no fix, as in the real SDK.
package com.baidu.location;

public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final String province;
	private final String city;
	private final String cityCode;
	private final String addrStr;

	BDLocation(double latitude, double longitude, String province, String city, String cityCode, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.province = province;
		this.city = city;
		this.cityCode = cityCode;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
