/*
 * Holds the views of one member-list row. MemberListAdapter fills it on each bind, and the row's
 * click listeners use its swipeLayout to close the swipe menu before acting.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

/**
 * 行程成员列表item view holder 视图类
 */
public final class MemberViewHolder {
	TextView tagView;
	TextView nameView;
	TextView infoView;
	TextView phoneView;
	ImageView avatarView;
	TextView deleteButton;
	TextView addButton;
	SwipeLayout swipeLayout;
	RelativeLayout infoLayout;
	RelativeLayout tagLayout;
}
