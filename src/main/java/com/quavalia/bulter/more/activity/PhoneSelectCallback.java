/*
 * Confirm handler for the city picker in the phone activity: it stores the chosen city name and id
 * on the activity, shows the name on the title's right button, logs the bean's city id, loads
 * phones for that id and dismisses the dialog.
 */
package com.quavalia.bulter.more.activity;

import android.app.Dialog;

import com.quavalia.bulter.system.bean.CityBean;
import com.quavalia.bulter.system.interf.ConfirmDialogCallback;
import com.quavalia.bulter.system.util.LogUtils;

final class PhoneSelectCallback implements ConfirmDialogCallback {
    private CommonPhoneActivity activity;

    PhoneSelectCallback(CommonPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(Dialog dialog, String cityId, String cityName, CityBean bean) {
        activity.currentCity = cityName;
        activity.currentLocation = cityId;
        activity.titleView.getRightButton().setText(cityName);
        LogUtils.debug("commonPhone================>" + bean.getCityId());
        // Phones are loaded by bean.getCityId(), not by the cityId argument that was stored in
        // currentLocation above.
        activity.loadCityPhones(bean.getCityId());
        dialog.dismiss();
    }
}
