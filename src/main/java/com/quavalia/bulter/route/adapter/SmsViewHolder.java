/*
 * Holds a message row's views, built fresh on each bind by SmsAdapter and shared with that row's
 * three click listeners.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

public final class SmsViewHolder {
	View dividerView;
	TextView contentView;
	TextView deleteView;
	SwipeLayout swipeLayout;
	RelativeLayout rowLayout;
	TextView editView;
}
