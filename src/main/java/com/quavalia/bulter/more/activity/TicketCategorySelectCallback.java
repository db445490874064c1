package com.quavalia.bulter.more.activity;

import android.app.Dialog;

import com.quavalia.bulter.system.bean.CityBean;
import com.quavalia.bulter.system.interf.ConfirmDialogCallback;

final class TicketCategorySelectCallback implements ConfirmDialogCallback {
	private TicketCategoryActivity activity;
	
	TicketCategorySelectCallback(TicketCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm(Dialog dialog, String selectcityCode,
			String selectCityName, CityBean city) {
		// The picked code goes into cityId and the picked name into cityCode. The click listener
		// passes both back to setDefaultSelection in that order.
		this.activity.cityId = selectcityCode;
		this.activity.titleView.showRightButton(selectCityName);
		this.activity.cityCode = selectCityName;
		// The city id is looked up again for the new city before the picker closes.
		this.activity.loadCityId();
		dialog.dismiss();
	}
}
