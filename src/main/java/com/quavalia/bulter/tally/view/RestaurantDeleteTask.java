package com.quavalia.bulter.tally.view;

import java.util.concurrent.ExecutorService;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

/**
 * Deletes one record through the shared thread pool, then updates the list with the result.
 */
final class RestaurantDeleteTask extends BackgroundTask {
	private String id;
	private RestaurantListView view;
	private Object item;

	RestaurantDeleteTask(RestaurantListView view, ExecutorService executorService,
			String id, int position) {
		super(executorService);
		this.view = view;
		this.id = id;
		item = view.items.get(position);
	}

	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final void onResult(Object result) {
		// The result must be a non-null Boolean; anything else throws here.
		boolean isOk = (Boolean) result;
		if (isOk) {
			// The row was taken when the task was built, so a changed list still loses that row.
			// The list is updated first, then the adapter, then the summary.
			view.items.remove(item);
			view.adapter.notifyDataSetChanged();
			view.refresh();
			AppUtils.showToast(view.context, view.context.getString(R.string.delete_success));
		} else {
			AppUtils.showToast(view.context, view.context.getString(R.string.delete_failed));
		}
	}

	@Override
	protected final Object doInBackground() {
		new TallyDao();
		return TallyDao.deleteReportAccount(id);
	}
}
