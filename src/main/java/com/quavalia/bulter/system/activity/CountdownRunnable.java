/*
 * One tick of the code countdown shown on RegisterActivity's submitButton: it reposts
 * countdownTask every second until countdownSeconds reaches zero, then restores the button.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;

final class CountdownRunnable implements Runnable {
	private RegisterActivity activity;

	CountdownRunnable(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.activity.isFinishing()) {
			return;
		}
		if (this.activity.countdownSeconds != 0) {
			this.activity.submitButton.setText(String.format(activity.getString(R.string.anew_gain),
					Integer.valueOf(this.activity.countdownSeconds--)));
			this.activity.handler.postDelayed(this.activity.countdownTask, 1000L);
		} else {
			this.activity.submitButton.setText(R.string.request_security_code);
			this.activity.submitButton.setSelected(false);
			this.activity.submitButton.setClickable(true);
		}
	}
}
