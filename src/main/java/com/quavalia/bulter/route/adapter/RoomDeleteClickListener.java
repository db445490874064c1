/*
 * Handles the delete control on a room row by opening a confirmation dialog. It passes itself to
 * RoomDeleteConfirmListener, which reads the adapter and position from it.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;

final class RoomDeleteClickListener implements View.OnClickListener
{
	final AllotRoomAdapter	adapter;

	/**
	 * The row index from bind time, applied to the adapter's rooms list as it stands when the
	 * confirm arrives.
	 */
	final int				position;

	RoomDeleteClickListener(AllotRoomAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Only asks for confirmation; deletion happens in RoomDeleteConfirmListener, using the position
	 * captured at bind time.
	 */
	@Override
	public final void onClick(View view)
	{
		AppUtils.showConfirmDialog(adapter.context, adapter.context.getString(R.string.prompt), String.format(adapter.context.getString(R.string.warning_reassigning_room), adapter.context.getString(R.string.assigning_room)),
				new RoomDeleteConfirmListener(this));
	}
}
