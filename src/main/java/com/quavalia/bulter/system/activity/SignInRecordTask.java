/*
 * Fetches the sign-in records for a given date string through SignInActivity.signInModel and marks
 * them on calendarView. It disables the sign-in button when one of the records falls on today.
 */
package com.quavalia.bulter.system.activity;

import android.text.TextUtils;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.TimeUtils;

import common.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

final class SignInRecordTask extends BackgroundTask {
	private SignInActivity activity;
	private String date;

	SignInRecordTask(SignInActivity activity, String date) {
		this.activity = activity;
		this.date = date;
	}

	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final void onResult(Object obj) {
		ResponseBean result = (ResponseBean) obj;
		if (result.isSuccess()) {
			// Each entry is a HashMap whose "date" key holds a java.util.Date.
			ArrayList dateList = (ArrayList) result.getData();
			activity.calendarView.setSignDates(dateList);
			Date curDate = new Date();
			for (int i = 0; i < dateList.size(); i++) {
				Date date0 = (Date) ((HashMap) dateList.get(i)).get("date");
				String currentDate = TimeUtils.formatNow("yyyy-MM-dd");
				// Both sides use yyyy-MM-dd, so only the calendar day is compared and the time of
				// day is ignored.
				String singDate = TimeUtils.formatTimestamp(date0.getTime(), "yyyy-MM-dd");
				LogUtils.debug(new StringBuilder().append("signdata============>").append(singDate)
						.toString());
				// already signed in today
				if (TextUtils.equals(currentDate, singDate)) {
					this.activity.signInButton.setEnabled(false);
					this.activity.signInButton.setText(activity.getString(R.string.day_sign_in));
				}
			}
		} else if (result.getStatus() == 403) {
			AppUtils.showToast(this.activity, activity.getString(R.string.toast_login_error));
			AppUtils.startActivity(this.activity, LoginActivity.class);
		}
	}

	@Override
	protected final Object doInBackground() {
		return this.activity.signInModel.getSignInList(this.date);
	}
}
