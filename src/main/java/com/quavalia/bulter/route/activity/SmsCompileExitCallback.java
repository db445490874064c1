/*
 * Confirmation callback for the editor's back dialog. Any choice closes the dialog and finishes
 * the activity, reached through the parent listener's activity field.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class SmsCompileExitCallback implements OnDialogItemClickListener {

	private SmsCompileBackClickListener parentListener;

	SmsCompileExitCallback(SmsCompileBackClickListener listener) {
		parentListener = listener;
	}

	@Override
	public void onItemClicked(PopupDialog dialog, int position, Object object) {
		dialog.dismiss();
		parentListener.activity.finish();
	}

}
