/*
 * Dialog callback used on the ticket category screen when city data is not ready.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class TicketCategoryCancelCallback implements OnDialogItemClickListener {
	private TicketCategoryClickListener clickListener;
	
	TicketCategoryCancelCallback(TicketCategoryClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int which, Object message) {
		dialog.dismiss();
		// Whatever item is clicked, the dialog closes and the city picker is asked to load its
		// city data again.
		clickListener.activity.progressDialog.loadCityData();
	}
}
