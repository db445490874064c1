package com.quavalia.bulter.more.activity;

import android.app.Dialog;

import com.quavalia.bulter.system.bean.CityBean;
import com.quavalia.bulter.system.interf.ConfirmDialogCallback;
import com.quavalia.bulter.system.util.LogUtil;

final class PhoneSelectCallback implements ConfirmDialogCallback {
    private CommonPhoneActivity activity;

    PhoneSelectCallback(CommonPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(Dialog dialog, String cityId, String cityName, CityBean bean) {
        activity.selectedName = cityName;
        activity.selectedId = cityId;
        activity.cityLabel.setText(cityName);
        LogUtil.debug("commonPhone================>" + bean.getCityId());
        // The reload uses the id carried by the bean, not the cityId argument stored above.
        CommonPhoneActivity.loadPhoneList(activity, bean.getCityId());
        dialog.dismiss();
    }
}
