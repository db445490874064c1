package com.quavalia.bulter.system.view;

import android.view.View;

import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * Closes the notice's dialog when the notice is tapped.
 */
final class NoticeDismissListener implements View.OnClickListener {

	private PopupDialog dialog;

	NoticeDismissListener(PopupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
