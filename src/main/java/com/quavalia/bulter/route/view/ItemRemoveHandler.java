/*
 * Removes the entry whose index arrives as msg.what from GatheringView's items and redraws the
 * adapter. An index outside the list throws IndexOutOfBoundsException.
 */
package com.quavalia.bulter.route.view;

import android.os.Handler;
import android.os.Message;

/**
 * 移除条目处理器
 */
final class ItemRemoveHandler extends Handler {

	private GatheringView owner;
	
	ItemRemoveHandler(GatheringView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		int position = msg.what;
		this.owner.items.remove(position);
		this.owner.adapter.notifyDataSetChanged();
	}
}
