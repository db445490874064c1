/*
 * Cancel-button handler for showTwoButtonMessage that passes the clicked view's id and a null item
 * to the secondary handler. It does not dismiss the dialog itself.
 */
package com.quavalia.bulter.system.widgets;

import android.view.View;

final class DialogSecondaryClickListener implements View.OnClickListener {

	private PopupDialog dialog;
	private OnDialogItemClickListener handler;
	
	DialogSecondaryClickListener(PopupDialog dialog ,OnDialogItemClickListener listener){
		this.dialog = dialog;
		this.handler = listener;
	}
	
	@Override
	public void onClick(View v) {
		this.handler.onItemClicked(dialog,v.getId(), null);
	}
}
