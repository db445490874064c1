/*
 * Save-button handler for the SMS editor. With non-empty text it either creates a ConfigBean
 * marked STATUS_YES and adds it, or changes the existing sms record's remark and edits it. Either
 * way it then disables the button.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.ConfigBean;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.interf.TApplication;

import common.AppUtils;

final class SmsCompileSaveClickListener implements View.OnClickListener {

	private SmsCompileActivity activity;

	SmsCompileSaveClickListener(SmsCompileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isEmpty(activity.contentEdit.getText()
				.toString())) {
			// A null activity.sms means a new record. Once it is set here, any later save takes
			// the edit path.
			if (activity.sms == null) {
				activity.sms = new ConfigBean();
				activity.sms.setRemark(activity.contentEdit.getText().toString());
				GuideBean account = TApplication.locationInfo;
				activity.sms.setKeyName(ConfigBean.STATUS_YES);
				activity.addSms(activity.sms);
			} else {
				activity.sms.setRemark(activity.contentEdit.getText().toString());
				activity.editSms(activity.sms);
			}
			// Save is disabled once a save is under way, so it cannot run twice.
			activity.titleView.getRightButton().setEnabled(false);

		} else {
			// Empty text only shows a toast, so the button stays enabled.
			AppUtils.showToast(activity, activity.getString(R.string.SmsCompileActivity_023));
		}
	}

}
