/*
 * Applies a city picked in the restaurant region picker: typeKey becomes cityId, and the selected
 * name becomes cityName and the title's right button text. Loading is then shown and the dialog
 * closed.
 */
package com.quavalia.bulter.more.activity;

import android.app.Dialog;

import com.quavalia.bulter.system.bean.CityBean;
import com.quavalia.bulter.system.interf.ConfirmDialogCallback;

final class RestaurantPickerCallback implements ConfirmDialogCallback {

    private RestaurantListActivity activity;

    RestaurantPickerCallback(RestaurantListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(Dialog dialog, String typeKey, String selected, CityBean cityBean) {
        activity.cityId = typeKey;
        activity.titleView.showRightButton(selected);
        // RestaurantCityTask resolves this name into cityCode through dataManager.
        activity.cityName = selected;
        activity.showLoading();
        dialog.dismiss();
    }
}
