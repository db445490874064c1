/*
 * Updates OthersAddActivity's bill through TallyDao off the main thread and reports the outcome.
 * doInBackground returns the update's boolean. On true, onResult sets RESULT_OK with "7" under the
 * flag_subject key, finishes the activity and shows an edit-success toast. On false, it only shows
 * an edit-failure toast and the screen stays open.
 */
package com.quavalia.bulter.tally.activity;

import android.app.Activity;
import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

/**
 * 
 * 其他事项页面更新
 *
 */
final class OthersAddUpdateTask extends BackgroundTask {

	private OthersAddActivity activity;

	OthersAddUpdateTask(OthersAddActivity activity, ExecutorService executor) {
		super(executor);
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {
		
	}

	@Override
	protected final void onResult(Object result) {
		// The cast relies on doInBackground always returning a Boolean.
		boolean success = (Boolean) result;
		if (true == success) {

			Intent ti = new Intent();
			ti.putExtra(activity.getString(R.string.flag_subject), "7");
			activity.setResult(Activity.RESULT_OK, ti);
			activity.finish();

			AppUtils.showToast(activity, activity.getString(R.string.report_newbill_editbill_sucess));
		} else {
			AppUtils.showToast(activity, activity.getString(R.string.report_newbill_editbill_fail));
		}
	}

	@Override
	protected final Object doInBackground() {
		TallyDao dao = new TallyDao();
		boolean result = dao.updateReportAccount(activity.bill);
		return result;
	}

}
