/*
 * Asks for confirmation before removing a room card, filling the remove_room_card message with the
 * room_card_str text. The confirm callback reads this listener's adapter and position fields,
 * which are package-visible for that use.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class RoomCardDeleteClickListener implements View.OnClickListener {
	final RoomCardAdapter adapter;
	final int position;
	RoomCardDeleteClickListener(RoomCardAdapter adapter,int position) {
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public final void onClick(View view){
		AppUtils.showConfirmDialog(adapter.context, adapter.context.getString(R.string.dialog_title),String.format(adapter.context.getString(R.string.remove_room_card), adapter.context.getString(R.string.room_card_str)), new RoomCardDeleteConfirmListener(this));
	}
}
