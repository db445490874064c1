/*
 * Loads SMS templates with STATUS_NO from TallyDao on the given executor, adds them to footerList
 * and refreshes footerAdapter.
 */
package com.quavalia.bulter.route.activity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import com.quavalia.bulter.route.bean.ConfigBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

final class SmsLibraryLoadTask extends BackgroundTask {

	private SmsLibraryActivity activity;

	SmsLibraryLoadTask(SmsLibraryActivity activity,
			ExecutorService executor) {
		super(executor);
		this.activity = activity;
	}

	@Override
	protected void onPrepare() {

	}

	@Override
	protected void onResult(Object result) {
		// addAll appends without clearing, so footerList must be emptied elsewhere before a
		// reload.
		activity.footerList.addAll((ArrayList<ConfigBean>) result);
		activity.footerAdapter.notifyDataSetChanged();
	}

	@Override
	protected Object doInBackground() {
		new TallyDao();
		return TallyDao.getSmsList(ConfigBean.STATUS_NO);
	}

}
