/*
 * Opens the city picker on TicketCategoryActivity, or first asks the user through a message dialog
 * when city data is not ready.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;

import common.AppUtils;

final class TicketCategoryClickListener implements View.OnClickListener {
	final TicketCategoryActivity activity;
	TicketCategoryClickListener(TicketCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// If either global collection is empty, the city data counts as not loaded. Confirming the
		// dialog then leads TicketCategoryCancelCallback to reload the cities.
		if (TApplication.dataObservers.size() == 0
				|| TApplication.dataCache.size() == 0) {
			AppUtils.showMessageWithButtons(activity,
					activity.getString(R.string.bulter_dialog_city_loading),
					activity.getString(R.string.bulter_dialog_reset),
					activity.getString(R.string.bulter_dialog_cancel),
					activity.getString(R.string.bulter_dialog_ok),
					new TicketCategoryCancelCallback(this));
		} else {
			// The picker is shown first, and only then is its default selection set to the current
			// cityId and cityCode.
			activity.progressDialog.show();
			activity.progressDialog.setDefaultSelection(activity.cityId,
					activity.cityCode);
		}
	}
}
