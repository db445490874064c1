package com.quavalia.bulter.route.adapter;

import java.util.concurrent.ExecutorService;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

/**
 * Background task for delete sms template.
 * 
 */
final class DeleteSmsTask extends BackgroundTask {

	private SmsAdapter adapter;
	private String smsId;
	private Object item;

	/**
	 * The row removed on success is the one at the index given here, wherever it is when the
	 * result arrives.
	 */
	DeleteSmsTask(SmsAdapter adapter, ExecutorService threadPool,
			String smsId, int position) {
		super(threadPool);
		this.adapter = adapter;
		this.smsId = smsId;
		item = adapter.items.get(position);
	}

	@Override
	protected void onPrepare() {
	}

	@Override
	protected Object doInBackground() {

		TallyDao dao = new TallyDao();
		return dao.deleteSms(smsId);
	}

	@Override
	protected void onResult(Object result) {

		// The result is the Boolean from deleteSms. Only true removes the row and refreshes the
		// list; false keeps it and shows delete_fail.
		if ((Boolean) result) {
			adapter.items.remove(item);
			adapter.notifyDataSetChanged();
			AppUtils.showToast(adapter.context, adapter.context.getString(R.string.delete_success));
		}else{
			AppUtils.showToast(adapter.context, adapter.context.getString(R.string.delete_fail));
		}
	}
}
