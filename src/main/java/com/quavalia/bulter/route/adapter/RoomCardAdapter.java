/*
 * Shows one card per room in a RecyclerView. Each card's title holds the room number and member
 * count, and its member list is a nested adapter over that room's members. Its expanded state
 * lives in the GroupBean's show flag, so rebinding restores it. Remove and expand clicks go to
 * listeners that carry the card's position.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.GroupBean;

import java.util.ArrayList;

public final class RoomCardAdapter extends RecyclerView.Adapter{
	Context context;
	ArrayList<GroupBean> roomCards;

	public RoomCardAdapter(Context context,ArrayList<GroupBean> roomCards){
		this.context=context;
		this.roomCards=roomCards;
	}
	
	@Override
	public final int getItemCount() {
		return roomCards.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final RoomCardViewHolder mHolder=(RoomCardViewHolder) holder;
		
		// For a room numbered 101 with three members, the room_card format string receives 101 and
		// then 3.
		mHolder.titleView.setText(String.format(context.getString(R.string.room_card), roomCards.get(position).getRoomNum(), roomCards.get(position).getMembers().size()));
		mHolder.actionButton.setOnClickListener(new RoomCardDeleteClickListener(RoomCardAdapter.this, position));
		mHolder.memberList.setAdapter(new RouteThumbAdapter(context, roomCards.get(position).getMembers()));
		mHolder.headerLayout.setOnClickListener(new RoomCardExpandClickListener(position, mHolder, RoomCardAdapter.this));
		
		if (roomCards.get(position).isShow()) {
			mHolder.arrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_down));
			mHolder.memberList.setVisibility(View.VISIBLE);

		}else {
			mHolder.memberList.setVisibility(View.GONE);
			mHolder.arrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_forward));
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view=View.inflate(context, R.layout.item_room_card, null);
		return new RoomCardViewHolder(view);
	}
}
