/*
 * Backs the order form's return icon: a click opens a confirm dialog with the exit texts, and
 * CancelConfirmListener reads this listener's activity field to finish the form once the user
 * confirms.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class CancelClickListener implements View.OnClickListener {
	final OrderFoodHandleActivity activity;

	CancelClickListener(OrderFoodHandleActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.showConfirmDialog(activity, activity.getString(R.string.exit),
				activity.getString(R.string.exit_advice), activity.getString(R.string.cancel),
				activity.getString(R.string.sure_exit), new CancelConfirmListener(CancelClickListener.this));
	}
}
