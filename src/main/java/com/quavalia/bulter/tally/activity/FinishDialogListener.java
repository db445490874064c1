/*
 * Closes the dialog and finishes the OthersAddActivity held by its BackConfirmClickListener,
 * whatever item position was clicked.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * 
 * 弹出框选择事件
 *
 */
final class FinishDialogListener implements OnDialogItemClickListener {
	
	private BackConfirmClickListener parent;

	FinishDialogListener(BackConfirmClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object extra) {
		dialog.dismiss();
		parent.activity.finish();
	}
}
