/*
 * Confirm handler for the dialog from ConfirmDeleteClickListener: it dismisses the dialog, then
 * sends the listener's position and record id through the owning AccountAdapter's handler with
 * AppUtils.deleteItemAndNotify.
 */
package com.quavalia.bulter.tally.adapter;

import common.AppUtils;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ConfirmDeleteCallback implements OnDialogItemClickListener {
	private ConfirmDeleteClickListener listener;
	
	ConfirmDeleteCallback(ConfirmDeleteClickListener listener) {
		this.listener=listener;
	}
	
	@Override
	public final void onItemClicked(PopupDialog popupdialog, int i, Object obj) {
		popupdialog.dismiss();
		AppUtils.deleteItemAndNotify(listener.owner.handler, listener.position, listener.item.getId());
	}
}
