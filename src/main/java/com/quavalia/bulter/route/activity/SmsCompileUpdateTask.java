/*
 * Writes an edited SMS template's text back to table_sms on the given executor. Success shows a
 * toast, sets RESULT_OK and finishes the editor. Failure shows an error toast.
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

final class SmsCompileUpdateTask extends BackgroundTask {

	private SmsCompileActivity activity;
	private ConfigBean smsRecord;

	SmsCompileUpdateTask(SmsCompileActivity activity,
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
			AppUtils.showToast(activity, activity.getString(R.string.SmsCompileActivity_027));
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			AppUtils.showToast(activity, activity.getString(R.string.SmsCompileActivity_022));
		}
	}

	@Override
	protected Object doInBackground() {
		new TallyDao();
		DatabaseHelper db = DbCache.reopenDatabase();
		// Only message_content changes, and the row is matched by the record's id, so status and
		// guide_id keep their stored values.
		boolean updated = db.update2(false, "table_sms", new String[] { "message_content" },
				new String[] { smsRecord.getRemark() }, "id =? ", new String[] { smsRecord.getId() });
		// The handle is closed before update2's boolean is returned as the task result.
		db.close();
		return updated;
	}
}
