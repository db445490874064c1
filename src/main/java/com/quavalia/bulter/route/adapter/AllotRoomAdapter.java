/*
 * Shows allotted room groups in a RecyclerView, one card per GroupBean with a numbered title, a
 * delete button and a nested member list. The rooms list is held by reference, and
 * RoomDeleteConfirmListener removes entries from it directly. Count changes are reported to the
 * hosting activity, so context must be an AllotRoomActivity or the casts fail.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.AllotRoomActivity;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;

public final class AllotRoomAdapter extends RecyclerView.Adapter
{
	Context context;

	ArrayList<GroupBean> rooms;

	public AllotRoomAdapter(Context context, ArrayList<GroupBean> rooms)
	{
		super();
		this.context = context;
		this.rooms = rooms;
	}

	/**
	 * Removes entries from the front until the list is empty, resetting each removed group's
	 * member status through TableDao, then reports zero counts to the activity; on an empty list
	 * only the count report runs.
	 */
	public final void clearAll()
	{
		if (rooms.size() > 0)
		{
			while (rooms.size() > 0)
			{
				GroupBean removed = rooms.remove(0);
				new TableDao().resetMemberStatus(removed);
			}
		}
		((AllotRoomActivity) context).updateCounts(0, 0, 2);
	}

	@Override
	public final int getItemCount()
	{
		return rooms.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		RoomViewHolder holder = (RoomViewHolder) viewHolder;
		// The title uses a one-based room number and the group's member count, e.g. position 0
		// holding 3 members formats the string with 1 and 3.
		holder.titleView.setText(String.format(this.context.getString(R.string.allot_room_text), Integer.valueOf(position + 1), Integer.valueOf(this.rooms.get(position).getMembers().size())));
		// The listener captures this bind's position, so it must be re-created on every bind to
		// stay correct after rows shift.
		RoomDeleteClickListener deleteClickListener = new RoomDeleteClickListener(this, position);
		holder.deleteButton.setOnClickListener(deleteClickListener);
		// A new member adapter is built on each bind, wrapping the group's own member list rather
		// than a copy.
		RouteMemberAdapter memberAdapter = new RouteMemberAdapter(this.context, this.rooms.get(position).getMembers());
		holder.memberList.setAdapter(memberAdapter);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = View.inflate(context, R.layout.item_allot_room, null);
		return new RoomViewHolder(view);
	}
}
