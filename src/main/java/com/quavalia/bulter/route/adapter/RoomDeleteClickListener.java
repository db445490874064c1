package com.quavalia.bulter.route.adapter;

import android.view.View;

import common.AppUtils;

final class RoomDeleteClickListener implements View.OnClickListener
{
	final AllotRoomAdapter	adapter;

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
		AppUtils.showConfirmDialog(adapter.context, adapter.context.getString(2131165792), String.format(adapter.context.getString(2131166224), new Object[]{adapter.context.getString(2131165309)}),
				new RoomDeleteConfirmListener(this));
	}
}
