/*
 * Click handler for OthersAddActivity that asks before leaving: it builds a choice dialog from
 * string resources, and FinishDialogListener, which gets this listener, closes the activity
 * through its activity field.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.quavalia.bulter.R;

import common.AppUtils;

/**
 * 
 * 按钮点击事件
 *
 */
final class BackConfirmClickListener implements OnClickListener {
	
	/**
	 * Package-visible so that FinishDialogListener can reach the activity through its parent
	 * listener.
	 */
	final OthersAddActivity activity;

	BackConfirmClickListener(OthersAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String message = activity.getString(R.string.report_newbill_cancelbutton_alert);
		String title = activity.getString(R.string.dialog_title);
		String cancelButton = activity.getString(R.string.dialog_cancel_btn);
		String okButton = activity.getString(R.string.report_newbill_cancelbutton_confirm);
		AppUtils.showChoiceDialog(activity, title, message, cancelButton, okButton, new FinishDialogListener(this));
	}
}
