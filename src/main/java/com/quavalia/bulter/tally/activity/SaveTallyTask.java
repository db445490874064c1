/*
 * Writes one row into the local table_tally table in the background and, on success, closes
 * TallyCompileActivity with RESULT_OK. The bean's second, third and fourth values fill the
 * guide_id, time and message_content columns in that order. A failed insert leaves the activity
 * open with an error toast.
 */
package com.quavalia.bulter.tally.activity;

import android.app.Activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.tally.bean.GenericStringBean;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

final class SaveTallyTask extends BackgroundTask {
	
	private TallyCompileActivity activity;
	private GenericStringBean bean;
	
	SaveTallyTask(TallyCompileActivity activity, ExecutorService service, GenericStringBean bean) {
		super(service);
		this.activity = activity;
		this.bean = bean;
	}
	
	@Override
	protected final void onPrepare() {
		
	}
	
	@Override
	protected final void onResult(Object result) {
		boolean loadStatus = ((Boolean)result).booleanValue();
		if(loadStatus) { 
			AppUtils.showToast(activity, activity.getString(R.string.hint_add_tally_succeed));
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}else {
			AppUtils.showToast(activity, activity.getString(R.string.hint_add_tally_error));
		}
	}
	
	@Override
	protected final Object doInBackground() {
		// 保存记账到本地表 table_tally
		new TallyDao();
		// The helper from reopenDatabase is closed as soon as the insert returns, so no connection
		// is held after the task.
		DatabaseHelper helper = DbCache.reopenDatabase();
		boolean saved = helper.insert2(false, "table_tally",
				new String[]{"guide_id", "time", "message_content"},
				new String[]{bean.getSecondValue(), bean.getThirdValue(), bean.getFourthValue()});
		helper.close();
		// The boolean is autoboxed here and unboxed again by the cast in onResult.
		return saved;
	}
}
