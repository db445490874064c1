/*
 * Loads SMS templates with STATUS_YES from TallyDao on the given executor, adds them to smsList
 * and refreshes listAdapter.
 */
package com.quavalia.bulter.route.activity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import com.quavalia.bulter.route.bean.ConfigBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

final class SmsLibraryLoadTagTask extends BackgroundTask {

	private SmsLibraryActivity activity;

	SmsLibraryLoadTagTask(SmsLibraryActivity activity,
			ExecutorService executor) {
		super(executor);
		this.activity = activity;
	}

	@Override
	protected void onPrepare() {

	}

	@Override
	protected void onResult(Object result) {
		// addAll appends without clearing, so smsList must be emptied elsewhere before a reload.
		activity.smsList.addAll((ArrayList<ConfigBean>) result);
		activity.listAdapter.notifyDataSetChanged();
	}

	@Override
	protected Object doInBackground() {
		new TallyDao();
		return TallyDao.getSmsList(ConfigBean.STATUS_YES);
	}

}
