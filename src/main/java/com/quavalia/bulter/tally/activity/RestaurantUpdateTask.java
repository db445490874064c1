/*
 * Updates the restaurant activity's existing item through TallyDao on the given executor and
 * handles the Boolean outcome in the result callback. Success returns RESULT_OK tagged with the
 * subject flag and finishes the activity; failure only shows a toast and keeps it open.
 */
package com.quavalia.bulter.tally.activity;

import android.app.Activity;
import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

import com.quavalia.bulter.system.util.BackgroundTask;

/**
 * 更新记账数据
 * 
 */
final class RestaurantUpdateTask extends BackgroundTask {
	
	private RestaurantAddActivity activity;
	
	RestaurantUpdateTask(RestaurantAddActivity activity, ExecutorService service) {
		super(service);
		this.activity = activity;
	}
	
	@Override
	protected final void onPrepare() {
		
	}
	
	@Override
	protected final void onResult(Object result) {
		// doInBackground must yield a non-null Boolean, because it is cast and unboxed here.
		boolean loadStatus = ((Boolean)result).booleanValue();
		if(true == loadStatus) { 
			Intent resultIntent = new Intent();
			// Restaurant results carry "6" under the flag_subject key; scenery results carry "4",
			// so the caller can tell them apart.
			resultIntent.putExtra(activity.getString(R.string.flag_subject), "6");
			
			activity.setResult(Activity.RESULT_OK, resultIntent);
			activity.finish();
			// This toast runs after finish has been called, using the finishing activity as
			// context.
			AppUtils.showToast(activity, activity.getString(R.string.save_data_success));
		}else {
			AppUtils.showToast(activity, activity.getString(R.string.save_online_data_fail));
		}
	}
	
	@Override
	protected final Object doInBackground() {
		TallyDao tallyDao = new TallyDao();
		return tallyDao.updateReportAccount(activity.item);
	}
	
}
