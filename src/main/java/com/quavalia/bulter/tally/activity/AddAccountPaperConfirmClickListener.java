package com.quavalia.bulter.tally.activity;

import android.view.View;

final class AddAccountPaperConfirmClickListener implements View.OnClickListener {
	private AddAccountPaperActivity activity;
	AddAccountPaperConfirmClickListener(AddAccountPaperActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View arg0) {
		// accountListCopy is read after fillAccountInfo runs, and its size decides between the
		// ready and empty paths.
		if (AddAccountPaperActivity.checkInput(activity)) {
			AddAccountPaperActivity.fillAccountInfo(activity, activity.accountList);
			if (activity.accountListCopy.size() > 0) {
				AddAccountPaperActivity.startUpdateTask(activity);
			} else {
				AddAccountPaperActivity.startSaveTask(activity);
			}
		}
	}

}
