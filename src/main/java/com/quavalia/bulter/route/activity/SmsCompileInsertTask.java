/*
 * Inserts a new SMS template row on the given executor and reports the result. On success it shows
 * a toast, sets RESULT_OK and finishes the editor. On failure it shows an error toast and the
 * editor stays open.
 */
package com.quavalia.bulter.route.activity;

import java.util.concurrent.ExecutorService;

import android.app.Activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.ConfigBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

final class SmsCompileInsertTask extends BackgroundTask {

	private SmsCompileActivity activity;
	private ConfigBean smsRecord;

	SmsCompileInsertTask(SmsCompileActivity activity,
			ExecutorService executor, ConfigBean smsRecord) {
		super(executor);
		this.activity = activity;
		this.smsRecord = smsRecord;
	}

	@Override
	protected void onPrepare() {
	}

	@Override
	protected void onResult(Object result) {
		if ((Boolean) result) {
			AppUtils.showToast(activity, activity.getString(R.string.SmsCompileActivity_025));
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			AppUtils.showToast(activity, activity.getString(R.string.SmsCompileActivity_020));
		}
	}

	@Override
	protected Object doInBackground() {
		new TallyDao();
		DatabaseHelper db = DbCache.reopenDatabase();
		// The row holds the current guide id, the record's keyName as status and its remark as the
		// message text. insert2's boolean becomes the task result.
		boolean inserted = db.insert2(false, "table_sms", new String[] { "guide_id", "status", "message_content" },
				new String[] { ConfigBean.getCurrentGuideId(), smsRecord.getKeyName(), smsRecord.getRemark() });
		// The handle is closed before the result is returned, whether the insert succeeded or not.
		db.close();
		return inserted;
	}

}
