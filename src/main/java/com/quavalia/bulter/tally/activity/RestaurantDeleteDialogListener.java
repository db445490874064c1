/*
 * Closes the dialog and finishes the restaurant activity whatever item was chosen, without setting
 * a result or saving anything.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class RestaurantDeleteDialogListener implements OnDialogItemClickListener {
	
	private RestaurantDeleteClickListener owner;

	RestaurantDeleteDialogListener(RestaurantDeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object object) {
		dialog.dismiss();
		this.owner.activity.finish();
	}

}
