/*
 * Holds the views of one visitor row, filled by VisitorGroupAdapter on each bind. Its listeners
 * use swipeLayout to close the row's swipe menu before acting.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

/**
 * 游客移动分组列表视图类
 */
public final class VisitorGroupViewHolder {
	TextView tagView;
	TextView nameView;
	TextView infoView;
	TextView phoneView;
	ImageView avatarView;
	TextView deleteButton;
	SwipeLayout swipeLayout;
	RelativeLayout infoLayout;
	RelativeLayout tagLayout;
}
