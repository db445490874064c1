/*
 * Links a PopupDialog in SettingActivity to SettingActivity.clearCache; the activity passed in is
 * the one whose cache is cleared.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ConfirmDialogCallback implements OnDialogItemClickListener {
	private SettingActivity activity;

	ConfirmDialogCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int itemType,
			Object bridge) {
		// Runs for every item: clearCache first, then the dialog closes.
		SettingActivity.clearCache(this.activity);
		dialog.dismiss();
	}
}
