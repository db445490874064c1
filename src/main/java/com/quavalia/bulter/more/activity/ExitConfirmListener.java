/*
 * Handles the confirm dialog raised by the order form's back key. Any item click dismisses the
 * dialog and finishes the OrderFoodHandleActivity given at construction.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ExitConfirmListener implements OnDialogItemClickListener {
	private OrderFoodHandleActivity activity;

	ExitConfirmListener(OrderFoodHandleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object item) {
		dialog.dismiss();
		activity.finish();
	}
}
