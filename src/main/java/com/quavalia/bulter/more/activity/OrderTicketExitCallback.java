/*
 * Confirm handler for the exit-rule dialog opened by OrderTicketExitListener.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class OrderTicketExitCallback implements OnDialogItemClickListener {
	private OrderTicketExitListener listener;
	
	OrderTicketExitCallback(OrderTicketExitListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int which,
			Object message) {
		dialog.dismiss();
		// The activity is reached through the listener, and the screen is finished whichever item
		// index the dialog reports.
		listener.activity.finish();
	}
}
