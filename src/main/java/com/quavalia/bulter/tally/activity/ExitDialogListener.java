package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * Confirmed "exit/refill": closes the dialog and starts the confirm task of the report shown.
 */
final class ExitDialogListener implements OnDialogItemClickListener {
	private ExitClickListener listener;

	ExitDialogListener(ExitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object object) {
		dialog.dismiss();
		ReportAccountResultInfoActivity.startExitTask(listener.activity);
	}
}
