/*
 * Holds the views of one check-list row, filled in by its adapter; CheckClickListener reaches the
 * row's checkbox through it to change its state.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 选项视图类
 */
final class CheckItemViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView labelView;
	ImageView iconView;
	TextView countView;
	RelativeLayout rowLayout;
	CheckBox checkBox;

	private CheckItemViewHolder(IndexedRouteAdapter adapter) {}

	CheckItemViewHolder(IndexedRouteAdapter adapter, byte unused) {
		this(adapter);
	}
}
