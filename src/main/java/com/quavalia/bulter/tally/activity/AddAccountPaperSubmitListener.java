/*
 * Click handler that only asks the activity to show its exit dialog, ignoring the clicked view.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

final class AddAccountPaperSubmitListener implements View.OnClickListener {
	private AddAccountPaperActivity activity;

	AddAccountPaperSubmitListener(AddAccountPaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.showExitDialog();
	}

}
