/*
 * Holds the three views of one allotted-room card, found once by id from the item view, which
 * AllotRoomAdapter fills on each bind.
 */
package com.quavalia.bulter.route.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.view.CaculSizeListView;

public final class RoomViewHolder extends RecyclerView.ViewHolder
{
	Button deleteButton;

	CaculSizeListView memberList;

	TextView titleView;

	public RoomViewHolder(View itemView)
	{
		super(itemView);
		memberList = ((CaculSizeListView) itemView.findViewById(R.id.list_room_assigning));
		titleView = ((TextView) itemView.findViewById(R.id.txt_group_num));
		deleteButton = ((Button) itemView.findViewById(R.id.btn_re_allot_room));
	}
}
