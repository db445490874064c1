/*
 * Stores a location on/off value. updateSetting writes it together with the city code, guide id,
 * city and province, then locationInfo is set to the same value so that memory matches storage.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;

final class SaveUserInfoRunnable implements Runnable {
	private String value;

	SaveUserInfoRunnable(SettingActivity activity, String value) {
		this.value = value;
	}

	@Override
	public final void run() {
		TableDao dao = new TableDao();
		TableDao.updateSetting(TApplication.cityCode, this.value,
				TApplication.locationInfo.getGuideId(), TApplication.locationInfo.getLocationCity(),
				TApplication.locationInfo.getLocationProvince());
		TApplication.locationInfo.setIsLocation(this.value);
	}
}
