/*
 * Handles the confirm side of CancelClickListener. Any item click, whatever its position or item,
 * dismisses the dialog and then finishes the activity held by that listener.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class CancelConfirmListener implements OnDialogItemClickListener {
	private CancelClickListener clickListener;

	CancelConfirmListener(CancelClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object item) {
		dialog.dismiss();
		clickListener.activity.finish();
	}
}
