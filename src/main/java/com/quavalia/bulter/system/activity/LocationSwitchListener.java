/*
 * Turns location on or off from SettingActivity's switch. It broadcasts a request action or a
 * finish action, then queues a SaveUserInfoRunnable on TaskExecutor to store the new state.
 */
package com.quavalia.bulter.system.activity;

import android.content.Intent;
import android.widget.CompoundButton;

import com.quavalia.bulter.system.executor.TaskExecutor;

final class LocationSwitchListener implements CompoundButton.OnCheckedChangeListener {
	private SettingActivity activity;

	LocationSwitchListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			Intent intent = new Intent();
			intent.setAction("com.quavalia.bulter.requestlocation");
			this.activity.sendBroadcast(intent);
			// Checked is stored as "1" and unchecked as "0"; the broadcast goes out before the
			// save is queued.
			TaskExecutor.execute(new SaveUserInfoRunnable(this.activity, "1"));
		} else {
			Intent intent = new Intent();
			intent.setAction("com.quavalia.bulter.finish_location");
			this.activity.sendBroadcast(intent);
			TaskExecutor.execute(new SaveUserInfoRunnable(this.activity, "0"));
		}
	}
}
