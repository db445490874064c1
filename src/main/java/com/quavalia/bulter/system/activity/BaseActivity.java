/*
 * Base for the app's screens. onCreate adds the activity to the shared TApplication.activityStack,
 * sets a window flag on SDK 19 and later, sets the layout when getLayoutResId is non-zero, runs
 * initViews, initData and initListeners in that order, and registers a ForwardingReceiver for four
 * actions. onDestroy unregisters that receiver and removes the activity from the stack.
 */
package com.quavalia.bulter.system.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.util.Iterator;

public abstract class BaseActivity extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Static, so every instance shares it. handleBroadcast acts only while it is true and then
	 * resets it to false, so once one activity has handled a warning, the others skip the same
	 * broadcast.
	 */
	public static boolean loginWarningShown = false;
	private IntentFilter warningFilter;
	private BroadcastReceiver warningReceiver;

	protected abstract int getLayoutResId();

	protected void handleBroadcast(Context context, Intent intent) {
		if ((intent.getAction().equals("com.quavalia.bulter.im.service.IMService.warning_out_login"))
				&& (loginWarningShown)) {
			LogUtils.debug(new StringBuilder().append("登录=======》")
					.append(loginWarningShown).toString());
			// The password is blanked and the logged-out flag is set before LoginActivity opens,
			// so the saved state is already cleared when it starts.
			TApplication.preferenceHelper.putString(getString(R.string.spkey_value_password), "");
			TApplication.preferenceHelper.putBoolean(getString(R.string.spkey_value_isloginout), true);
			Intent intent1 = new Intent();
			intent1.setClass(this, LoginActivity.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean(getString(R.string.intent_key_boolean), true);
			intent1.putExtras(bundle);
			startActivityForResult(intent1, 18);
			overridePendingTransition(R.anim.login_enter, R.anim.login_exit);
			AppUtils.showToast(context, getString(R.string.toast_login_error));
			loginWarningShown = false;
		}
	}

	/**
	 * With true, every activity in the stack is finished, this one included; with false, all are
	 * finished except this one. Entries leave the stack in each activity's onDestroy, not here.
	 */
	public final void finishAllActivities(boolean preserveCurrent) {
		Iterator it = TApplication.activityStack.iterator();
		while (it.hasNext()) {
			Activity activity = (Activity) it.next();
			if (preserveCurrent) {
				activity.finish();
			} else {
				if (!equals(activity)) {
					activity.finish();
				}
			}
		}
	}

	protected abstract void initViews();

	protected abstract void initData();

	protected abstract void initListeners();

	protected void onCreate(Bundle savedInstanceState) {
		TApplication.activityStack.add(this);
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			// translucent status bar
			WindowManager.LayoutParams layoutParams = getWindow()
					.getAttributes();
			layoutParams.flags = (0x4000000 | layoutParams.flags);
		}
		// Zero means no layout is set here, so the subclass can set its own content.
		int layoutResId = getLayoutResId();
		if (layoutResId != 0) {
			setContentView(layoutResId);
		}
		initViews();
		initData();
		initListeners();
		this.warningFilter = new IntentFilter();
		this.warningFilter.addAction("com.quavalia.bulter.location.success");
		this.warningFilter.addAction("com.quavalia.bulter.location.fail");
		this.warningFilter
				.addAction("com.quavalia.frog.im.service.IMService.downloadfinish");
		this.warningFilter
				.addAction("com.quavalia.bulter.im.service.IMService.warning_out_login");
		this.warningReceiver = new ForwardingReceiver(this);
		registerReceiver(this.warningReceiver, this.warningFilter);
	}

	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(this.warningReceiver);
		TApplication.activityStack.remove(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press (repeat count 0) finishes the screen with the back animations;
		// held-key repeats do not, and super.onKeyDown runs in every case.
		if ((keyCode == 4) && (event.getRepeatCount() == 0)) {
			finish();
			overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		TApplication.enabled = true;
		super.onPause();
	}

	protected void onResume() {
		TApplication.enabled = false;
		super.onResume();
	}
}
