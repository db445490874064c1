/*
 * Dialog callback that closes the dialog and finishes the SMS editor whichever row was chosen,
 * since position and object are never read.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class SmsCompileCloseCallback implements OnDialogItemClickListener {

	private SmsCompileActivity activity;

	SmsCompileCloseCallback(SmsCompileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClicked(PopupDialog dialog, int position, Object object) {
		dialog.dismiss();
		activity.finish();
	}

}
