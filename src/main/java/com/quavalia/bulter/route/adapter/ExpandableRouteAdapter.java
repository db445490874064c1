/*
 * RecyclerView adapter for groups that hold a room card. Each row shows the room number and member
 * count, an expandable member list, and a delete button whose confirmation goes through
 * DeleteTarget. Expansion state is kept in each GroupBean, and listeners are rebuilt on each bind
 * with the current position.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.RegainRoomCardActivity;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.system.executor.TaskExecutor;

import java.util.ArrayList;

public final class ExpandableRouteAdapter extends RecyclerView.Adapter  {
	
	ArrayList<GroupBean> items;
	Context context;

	public ExpandableRouteAdapter(Context context, ArrayList<GroupBean> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Removes the group at the position and saves it in the background.
	 */
	void deleteGroup(int position) {
		// The bean is taken before removal, so UploadRouteTask still has the group after it leaves
		// the list.
		GroupBean bean = items.get(position);
		TaskExecutor.execute(new UploadRouteTask(this, bean));
		items.remove(position);
		// Refreshes every row so listeners get the shifted positions. The context must be a
		// RegainRoomCardActivity for the count update that follows.
		notifyDataSetChanged();
		((RegainRoomCardActivity) context).updateCounts(0, items.size(), 2);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
		ExpandableViewHolder holder = (ExpandableViewHolder) viewHolder;
		holder.actionButton.setText(context.getString(R.string.text_delete));
		// Example: room "305" with 2 members passes "305" and 2 to text_card_number.
		holder.titleView.setText(String.format(context.getString(R.string.text_card_number),
				(items.get(i).getRoomNum()), items.get(i).getMembers().size()));
		holder.actionButton.setOnClickListener(new DeleteTarget(this, i));
		holder.memberList.setAdapter(new RouteThumbAdapter(context, items.get(i).getMembers()));
		holder.container.setOnClickListener(new ToggleExpandListener(this, i, holder));
		if (items.get(i).isShow()) {
			holder.expandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_expand_less));
			holder.memberList.setVisibility(View.VISIBLE);
		} else {
			holder.memberList.setVisibility(View.GONE);
			holder.expandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_expand_more));
		}
	}
	
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = View.inflate(context, R.layout.item_card_expandable, null);
		return new ExpandableViewHolder(view);
	}
}
