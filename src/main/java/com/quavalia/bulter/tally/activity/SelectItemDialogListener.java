/*
 * Dialog handler that puts the payTypeNames entry at the clicked position on the pay type button
 * and then closes the dialog; position must be a valid index into payTypeNames.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class SelectItemDialogListener implements OnDialogItemClickListener{
	
	private OthersAddActivity activity;

	SelectItemDialogListener(OthersAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object extra) {
		
		activity.payTypeButton.setText(activity.payTypeNames[position]);

		dialog.dismiss();

	}

}
