/*
 * Dismisses the dialog and finishes the scenery activity for any item position; it holds the
 * activity directly instead of going through an owner listener.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class SceneriesCancelListener implements OnDialogItemClickListener {
	
	private SceneriesAddActivity activity;
	SceneriesCancelListener(SceneriesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object object) {
		dialog.dismiss();
		this.activity.finish();
	}
}
