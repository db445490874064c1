/*
 * Shows the scenic-ticket exit rules in a two-button message dialog. OrderTicketExitCallback is
 * attached so that confirming closes the ticket order screen.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class OrderTicketExitListener implements View.OnClickListener {
	/**
	 * Package-visible so OrderTicketExitCallback can reach the activity and finish it.
	 */
	final OrderTicketHandleActivity activity;
	OrderTicketExitListener(OrderTicketHandleActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		AppUtils.showMessageWithButtons(activity,
				activity.getString(R.string.scenic_ticket_exit_rule_prompt),
				activity.getString(R.string.scenic_ticket_exit_rule),
				activity.getString(R.string.bulter_dialog_cancel),
				activity.getString(R.string.bulter_dialog_ok),
				new OrderTicketExitCallback(this));
	}
}
