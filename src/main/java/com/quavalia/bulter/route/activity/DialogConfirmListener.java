/*
 * Confirm handler for a popup dialog. It shows the progress dialog of the task's activity, starts
 * that activity's card save, and then closes the popup.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * dialog 确认按钮
 *		
 */
final class DialogConfirmListener implements OnDialogItemClickListener {
	/**
	 * Set once by the constructor; it is used to reach the activity on each click.
	 */
	private PrintSerialTask task = null;
	
	DialogConfirmListener(PrintSerialTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object data) {
		task.activity.progressDialog.show();
		task.activity.runCardSaveTask();
		dialog.dismiss();
	}
}
