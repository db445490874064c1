/*
 * Deletes one shopping account row from the UI list. The constructor captures the row object at
 * the given position, and doInBackground asks TallyDao to delete the id. onResult then drops that
 * row, refreshes the adapter and the total bar, and toasts the outcome.
 */
package com.quavalia.bulter.tally.view;

import java.util.concurrent.ExecutorService;

import common.AppUtils;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

/**
 * 删除账目
 *
 */
final class AccountDeleteTask extends BackgroundTask {

	private AccountListView owner;
	private String accountId;
	private Object item;

	AccountDeleteTask(AccountListView owner,
					  ExecutorService executor,
					  String accountId,
					  int position) {
		super(executor);
		this.owner = owner;
		this.accountId = accountId;
		// position must be a valid index in owner.items when the task is built, or get throws.
		item = owner.items.get(position);
	}

	@Override
	protected void onPrepare() {

	}

	@Override
	protected void onResult(Object result) {
		if ((Boolean) result) {
			// The row was taken when the task was built, so a changed list still loses that row.
			owner.items.remove(item);
			owner.adapter.notifyDataSetChanged();
			owner.updateVisibility();
			AppUtils.showToast(owner.context,  owner.context.getString(R.string.shop_delete_success));
		} else {
			AppUtils.showToast(owner.context, owner.context.getString(R.string.shop_delete_failure));
		}
	}

	@Override
	protected Object doInBackground() {
		return new TallyDao().deleteReportAccount(accountId);
	}
}
