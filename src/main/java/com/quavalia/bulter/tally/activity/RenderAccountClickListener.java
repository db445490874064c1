/*
 * Save handler for RenderAccountActivity: the summary page saves its account, and then the
 * render-account task starts.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

final class RenderAccountClickListener implements View.OnClickListener {

	private RenderAccountActivity activity;

	RenderAccountClickListener(RenderAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.summaryPage.saveAccount();
		RenderAccountActivity.startRenderAccountTask(this.activity);
	}
}
