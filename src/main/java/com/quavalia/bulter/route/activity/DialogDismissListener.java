/*
 * Closes the popup dialog when its item is clicked. The PrintSerialTask passed to the constructor
 * is not stored.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * dialog dismiss 按钮
 *		
 */
final class DialogDismissListener implements OnDialogItemClickListener {
	
	DialogDismissListener(PrintSerialTask task) {
		super();
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object data) {
		dialog.dismiss();
	}
}
