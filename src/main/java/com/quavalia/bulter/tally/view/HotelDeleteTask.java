/*
 * Deletes one hotel row. The constructor keeps the row at the given position, and doInBackground
 * deletes the id through TallyDao. onResult then removes that row, refreshes the adapter and
 * summary, and toasts success or failure.
 */
package com.quavalia.bulter.tally.view;

import java.util.concurrent.ExecutorService;

import common.AppUtils;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

/**
 * 删除住宿记录
 *
 */
final class HotelDeleteTask extends BackgroundTask {

	private HotelsListView owner;
	private String accountId;
	private Object item;

	HotelDeleteTask(HotelsListView owner,
					ExecutorService executor,
					String accountId,
					int position) {
		super(executor);
		this.owner = owner;
		this.accountId = accountId;
		// position must index owner.items when the task is built.
		item = owner.items.get(position);
	}

	@Override
	protected void onPrepare() {

	}

	@Override
	protected void onResult(Object result) {
		// result must be a Boolean; a null would throw while unboxing.
		if ((Boolean) result) {
			// The row taken when the task was built is removed; refreshSummary then recomputes
			// the counts and totals.
			owner.items.remove(item);
			owner.adapter.notifyDataSetChanged();
			owner.refreshSummary();
			AppUtils.showToast(owner.context,
					owner.context.getString(R.string.shop_delete_success));
		} else {
			AppUtils.showToast(owner.context,
					owner.context.getString(R.string.shop_delete_failure));
		}
	}

	@Override
	protected Object doInBackground() {
		return new TallyDao().deleteReportAccount(accountId);
	}

}
