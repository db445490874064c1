/*
 * After the empty-data prompt is dismissed, asks the city dialog to load its city data; every item
 * position leads to this same action.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class SceneriesSubmitDialogListener implements
OnDialogItemClickListener {
	
private SceneriesSubmitClickListener owner;

SceneriesSubmitDialogListener(SceneriesSubmitClickListener owner) {
	this.owner = owner;
}

@Override
public final void onItemClicked(PopupDialog dialog, int position,
	Object object) {
dialog.dismiss();
this.owner.activity.cityDialog.loadCityData();
}
}
