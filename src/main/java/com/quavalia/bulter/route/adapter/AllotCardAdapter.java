/*
 * RecyclerView adapter listing groups that still need a room card. Each row shows a 1-based number
 * and member count, an expandable member list, and a button that opens the card-number dialog.
 * Listeners are created fresh on every bind with that bind's position. Row expansion lives in each
 * GroupBean, so it survives view recycling.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.GroupBean;

import java.util.ArrayList;

public final class AllotCardAdapter extends RecyclerView.Adapter  {
	
	ArrayList<GroupBean> items;
	Context context;

	public AllotCardAdapter(Context context, ArrayList<GroupBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
		AllotViewHolder holder = (AllotViewHolder) viewHolder;
		// Example: the third group with four members gets i + 1 = 3 and 4 as format arguments.
		holder.titleView.setText(String.format(context.getString(R.string.text_default_number), i + 1, items.get(i)
				.getMembers().size()));

		holder.actionButton.setOnClickListener(new AllotInputOpenListener(this, i));

		holder.memberList.setAdapter(new RouteThumbAdapter(context, items.get(i).getMembers()));

		holder.container.setOnClickListener(new AllotExpandListener(this, i, holder));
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
		// Inflated without a parent, so the root layout attributes in the XML are not applied from
		// the RecyclerView.
		View view = View.inflate(context, R.layout.item_regain_card, null);
		return new AllotViewHolder(view);
	}
}
