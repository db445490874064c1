package com.quavalia.bulter.route.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row view cache, stored as each convertView's tag by RollCallAdapter.
 */
final class RollCallViewHolder
{
	ImageView		avatarView;

	RelativeLayout	rootLayout;

	TextView		nameView;

	TextView		phoneView;

	TextView		roomView;

	RelativeLayout	statusLayout;

	TextView		statusView;

	RollCallViewHolder(RollCallAdapter adapter)
	{
	}
}
