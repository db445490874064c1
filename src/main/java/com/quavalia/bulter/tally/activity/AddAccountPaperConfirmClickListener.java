package com.quavalia.bulter.tally.activity;

import android.view.View;

final class AddAccountPaperConfirmClickListener implements View.OnClickListener {
	private AddAccountPaperActivity activity;
	AddAccountPaperConfirmClickListener(AddAccountPaperActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View arg0) {
		// accountListCopy is read after filterAccounts runs, and its size decides between the
		// ready and empty paths.
		if (activity.checkInput()) {
			activity.filterAccounts(activity.accountList);
			if (activity.accountListCopy.size() > 0) {
				activity.onAccountsReady();
			} else {
				activity.onAccountsEmpty();
			}
		}
	}

}
