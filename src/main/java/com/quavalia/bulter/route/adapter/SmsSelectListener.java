/*
 * Select action for a message row: closes the swipe, returns the template's remark text as a
 * RESULT_OK extra keyed by route_msm_key, and finishes the activity.
 */
package com.quavalia.bulter.route.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.SmsLibraryActivity;

final class SmsSelectListener implements View.OnClickListener {

	private SmsAdapter adapter;
	private SmsViewHolder holder;
	private int position;

	SmsSelectListener(SmsAdapter adapter,
			SmsViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.swipeLayout.close();
		Intent result = new Intent();
		// The context must be a SmsLibraryActivity, or the casts that set the result and finish it
		// fail.
		result.putExtra(adapter.context.getString(R.string.route_msm_key), adapter.items.get(position).getRemark());
		((SmsLibraryActivity) adapter.context).setResult(Activity.RESULT_OK, result);
		((SmsLibraryActivity) adapter.context).finish();
	}
}
