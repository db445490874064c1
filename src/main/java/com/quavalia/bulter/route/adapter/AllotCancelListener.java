/*
 * Cancel action for the card-number dialog: hides the soft keyboard for the clicked view, then
 * dismisses the dialog without changing any data.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.system.widgets.PopupDialog;

import common.AppUtils;

final class AllotCancelListener implements View.OnClickListener {

	private PopupDialog dialog;

	AllotCancelListener(AllotCardAdapter adapter, PopupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.toggleSoftInput(v, false);
		dialog.dismiss();
	}

}
