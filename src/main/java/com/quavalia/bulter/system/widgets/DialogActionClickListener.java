/*
 * Confirm-button handler for showMessageWithButtons that reports the clicked view's id, with a
 * null item, to the listener. It does not dismiss the dialog itself.
 */
package com.quavalia.bulter.system.widgets;

import android.view.View;

final class DialogActionClickListener implements View.OnClickListener{

	private PopupDialog dialog ;
	private OnDialogItemClickListener handler;
	
	DialogActionClickListener(PopupDialog dialog ,OnDialogItemClickListener listener){
		this.dialog = dialog;
		this.handler = listener;
	}
	
	@Override
	public void onClick(View arg0) {
		this.handler.onItemClicked(dialog,arg0.getId(), null);
	}
}
