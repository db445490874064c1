/*
 * Handles a pick in the settlement-option dialog of OrderTicketHandleActivity.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class OrderTicketCountCallback implements OnDialogItemClickListener {
	private OrderTicketHandleActivity activity;
	
	OrderTicketCountCallback(OrderTicketHandleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int which, Object value) {
		// The chosen index itself becomes the settlement value, so the third option gives "2". The
		// label shown comes from settlementOptions at that same index.
		activity.settlementValue = which + "";
		activity.settlementView.setText(activity.settlementOptions[which]);
		dialog.dismiss();
	}
}
