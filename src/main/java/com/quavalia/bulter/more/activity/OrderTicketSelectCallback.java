/*
 * Applies a session chosen from the dialog to OrderTicketHandleActivity and refreshes its price
 * hints.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

import common.AppUtils;

final class OrderTicketSelectCallback implements OnDialogItemClickListener {
	private OrderTicketHandleActivity activity;
	
	OrderTicketSelectCallback(OrderTicketHandleActivity activity) {
		this.activity = activity;
	}

	/**
	 * unavailableSessions is keyed by the index as a string, e.g. "3" for the fourth entry. When
	 * that key holds a value, nothing changes and the dialog stays open. sessions and sessionTimes
	 * must share the same indexes.
	 */
	@Override
	public final void onItemClicked(PopupDialog dialog, int which, Object value) {
		// 判断场次是否可选
		if (AppUtils.isEmpty(activity.unavailableSessions.get(which + ""))) {
			activity.selectedSession = activity.sessions.get(which);
			activity.selectedSessionTime = activity.sessionTimes[which];
			activity.sessionView.setText(activity.sessionTimes[which]);
			activity.refreshPriceHints();
			dialog.dismiss();
		}
	}
}
