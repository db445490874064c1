/*
 * Confirm handler for cancelling a reservation from ReserveInfoActivity. After dismissing the
 * dialog, it picks the cancel task by the static MyReserveActivity.currentTab.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ReserveBackCallback implements OnDialogItemClickListener {
	private ReserveInfoActivity activity;
	ReserveBackCallback(ReserveInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int which, Object message) {
		dialog.dismiss();
		// Tab 1 selects the restaurant cancel task; every other tab value goes to the scenic
		// ticket cancel task.
		if (MyReserveActivity.currentTab == 1) {
			new RestaurantConsumeCancelTask(activity);
		} else {
			new ScenicTicketCancelTask(activity);
		}
	}
}
