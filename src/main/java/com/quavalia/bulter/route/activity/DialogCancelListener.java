/*
 * Closes the popup dialog when its item is clicked. The constructor takes a PrintSerialTask but
 * keeps no reference to it.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * dialog 取消按钮
 *		
 */
final class DialogCancelListener implements OnDialogItemClickListener {
	
	DialogCancelListener(PrintSerialTask task) {
		super();
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object data) {
		dialog.dismiss();
		
	}
}
