package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class SettingDialogCallback implements OnDialogItemClickListener {
	private SettingActivity activity;

	SettingDialogCallback(SettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Every item, whatever its itemType, runs SettingActivity.logout; the dialog is not
	 * dismissed here.
	 */
	@Override
	public final void onItemClicked(PopupDialog dialog, int itemType,
			Object bridge) {
		SettingActivity.logout(this.activity);
	}
}
