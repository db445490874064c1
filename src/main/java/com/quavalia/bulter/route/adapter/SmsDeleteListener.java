/*
 * Delete action for a message row: closes the swipe, then builds a DeleteSmsTask for that row.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.system.interf.TApplication;

final class SmsDeleteListener implements View.OnClickListener {

	private SmsAdapter adapter;
	private SmsViewHolder holder;
	private int position;

	SmsDeleteListener(SmsAdapter adapter, SmsViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.swipeLayout.close();
        // The task's constructor captures the row object at this position, so a later removal
        // targets that object.
        new DeleteSmsTask(adapter, TApplication.threadPool, adapter.items.get(position).getKeyValue(), position);
	}
}
