/*
 * Caches the views of one expandable group row, each looked up once by id from the item view.
 * ToggleExpandListener later reads memberList and expandIcon from this holder to show or hide a
 * group's members.
 */
package com.quavalia.bulter.route.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.view.CaculSizeListView;

final class ExpandableViewHolder extends RecyclerView.ViewHolder
{
	TextView		titleView;

	Button			actionButton;

	/**
	 * Starts in whatever visibility the layout gives it; only ToggleExpandListener changes it
	 * here.
	 */
	CaculSizeListView	memberList;

	RelativeLayout	container;

	ImageView		expandIcon;

	public ExpandableViewHolder(View itemView)
	{
		super(itemView);
		titleView = (TextView) itemView.findViewById(R.id.txt_room_group_num);
		actionButton = (Button) itemView.findViewById(R.id.btn_send_room_card);
		memberList = (CaculSizeListView) itemView.findViewById(R.id.list_send_room_card);
		container = (RelativeLayout) itemView.findViewById(R.id.relative_unsent);
		expandIcon = (ImageView) itemView.findViewById(R.id.img_room_info);
	}
}
