/*
 * Closes the popup dialog and then finishes OrderTicketHandleActivity, whatever item was tapped.
 * Because of this, any choice in that dialog leaves the ticket order screen.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class TicketDismissListener implements OnDialogItemClickListener {

	private OrderTicketHandleActivity activity;

	TicketDismissListener(OrderTicketHandleActivity orderTicketHandleActivity) {
		activity = orderTicketHandleActivity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object object) {
		dialog.dismiss();
		activity.finish();
	}
}
