package com.quavalia.bulter.route.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.system.view.CaculSizeListView;

/**
 * Holds one expandable group row's views, looked up once per inflated item so binding skips
 * findViewById.
 */
final class ExpandableViewHolder extends RecyclerView.ViewHolder
{
	TextView		titleView;

	Button			actionButton;

	CaculSizeListView	memberList;

	RelativeLayout	container;

	ImageView		expandIcon;

	/**
	 * Each cast assumes the id resolves to that widget type; a mismatch throws ClassCastException
	 * here.
	 */
	public ExpandableViewHolder(View itemView)
	{
		super(itemView);
		titleView = (TextView) itemView.findViewById(2131624926);
		actionButton = (Button) itemView.findViewById(2131624927);
		memberList = (CaculSizeListView) itemView.findViewById(2131624928);
		container = (RelativeLayout) itemView.findViewById(2131624924);
		expandIcon = (ImageView) itemView.findViewById(2131624925);
	}
}
