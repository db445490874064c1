package com.quavalia.bulter.route.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.MsmEditActivity;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.LogUtils;

import java.util.ArrayList;

/**
 * Sends the text composed in MsmEditActivity (extra msm_content) as an SMS to the telephone of
 * every member in MsmEditActivity.selectedMembers. Started with the action
 * com.quavalia.bulter.route.service.MsmService.
 */
public class MsmService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final String content = intent == null ? null : intent.getStringExtra(getString(R.string.msm_content));
		// Copied now: the editor clears the static list when it is destroyed.
		final ArrayList<MemberBean> members = new ArrayList<MemberBean>(MsmEditActivity.selectedMembers);
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (!TextUtils.isEmpty(content)) {
					sendAll(members, content);
				}
				stopSelf(startId);
			}
		}).start();
		return START_NOT_STICKY;
	}

	final void sendAll(ArrayList<MemberBean> members, String content) {
		SmsManager smsManager = SmsManager.getDefault();
		for (MemberBean member : members) {
			String tel = member.getMemberCountry();
			if (TextUtils.isEmpty(tel)) {
				continue;
			}
			try {
				smsManager.sendTextMessage(tel.trim(), null, content, null, null);
			} catch (RuntimeException e) {
				LogUtils.debug("sms to " + tel + " failed: " + e);
			}
		}
	}
}
