/*
 * Chooses what submit does from global state in TApplication: when either dataObservers or
 * dataCache is empty, a dialog prompts to add input account data; otherwise the city dialog opens.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;

import common.AppUtils;

final class SceneriesSubmitClickListener implements View.OnClickListener {
	final SceneriesAddActivity activity;

	SceneriesSubmitClickListener(SceneriesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		if (TApplication.dataObservers.size() == 0
				|| TApplication.dataCache.size() == 0) {
			AppUtils.showMessageWithButtons(activity,
					activity.getString(R.string.tally_title),
					activity.getString(R.string.add_input_account),
					activity.getString(R.string.cancel_back),
					activity.getString(R.string.confirm_back),
					new SceneriesSubmitDialogListener(this));
		} else {
			// The default selection is applied after show, using provinceName and provinceId as
			// last stored by SceneriesSelectCallback.
			activity.cityDialog.show();
			activity.cityDialog.setDefaultSelection(activity.provinceName, activity.provinceId);
		}

	}
}
