/*
 * RecyclerView adapter for groups whose room cards are to be taken back. Each row shows the room
 * number and member count, an expandable member list, and a remove button handled by
 * RegainRemoveListener. The expansion flag in each GroupBean decides the row's state on every
 * bind, and listeners carry that bind's position.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.GroupBean;

import java.util.ArrayList;

public final class RegainCardAdapter extends RecyclerView.Adapter  {
	
	ArrayList<GroupBean> items;
	Context context;

	public RegainCardAdapter(Context context, ArrayList<GroupBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
		RegainViewHolder holder = (RegainViewHolder) viewHolder;
		// The shared layout's button is relabelled here with the remove-card text.
		holder.actionButton.setText(context.getString(R.string.text_remove_card));
		holder.titleView.setText(String.format(context.getString(R.string.text_card_number),
				(items.get(i).getRoomNum()), items.get(i).getMembers().size()));

		// Recreated on each bind, so after notifyDataSetChanged the listener holds the row's new
		// position.
		holder.actionButton.setOnClickListener(new RegainRemoveListener(this, i));

		holder.memberList.setAdapter(new RouteThumbAdapter(context, items.get(i).getMembers()));

		holder.container.setOnClickListener(new RegainToggleListener(this, i, holder));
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
		View view = View.inflate(context, R.layout.item_regain_card, null);
		return new RegainViewHolder(view);
	}
}
