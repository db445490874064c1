/*
 * Background task that reads the guide's stored location setting for the current city and turns it
 * into a broadcast. doInBackground queries TableDao with TApplication.cityCode and the guide id,
 * and onResult stores the status on the shared locationInfo, saving a default of "1" when nothing
 * was stored. For example, an empty result writes a row through LoginRunnable, sets isLocation to
 * "1" and sends the requestlocation action; a stored "0" sends finish_location.
 */
package com.quavalia.bulter.system.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

/**
 * 异步任务：查询定位状态
 */
final class LoginLocationTask extends BackgroundTask {
	/** 登录Activity */
	private LoginActivity loginActivity;

	/**
	 * @param loginActivity 登录Activity
	 * @param taskExecutor 线程池
	 */
	LoginLocationTask(LoginActivity loginActivity,
			ExecutorService taskExecutor) {
		super(taskExecutor);
		this.loginActivity = loginActivity;
	}

	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final Object doInBackground() {
		TableDao tableDao;
		tableDao = new TableDao();
		return tableDao.getSettingStatus(TApplication.cityCode,
				TApplication.locationInfo.getGuideId());
	}

	@Override
	protected final void onResult(Object result) {
		// The result must be a String or null, or this cast throws.
		String isLocation = (String) result;
		if (AppUtils.isEmpty(isLocation)) {
			// 保存默认状态
			TaskExecutor.execute(new LoginRunnable(loginActivity,
					TApplication.cityCode, "1",
					TApplication.locationInfo.getGuideId()));

			TApplication.locationInfo.setIsLocation("1");

		} else {
			// 设置是否定位
			TApplication.locationInfo.setIsLocation(isLocation);
		}

		// 根据定位状态发送广播
		if (TextUtils.equals("1", TApplication.locationInfo.getIsLocation())) {
			Intent requestIntent = new Intent();
			requestIntent.setAction("com.quavalia.bulter.requestlocation");
			loginActivity.sendBroadcast(requestIntent);

		} else {

			Intent finishIntent = new Intent();
			finishIntent.setAction("com.quavalia.bulter.finish_location");
			loginActivity.sendBroadcast(finishIntent);
		}
	}
}
