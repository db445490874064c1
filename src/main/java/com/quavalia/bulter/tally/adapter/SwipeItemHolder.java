/*
 * Groups the views of one TallyItemAdapter row; the delete and compile listeners use it to close
 * the row's swipe before acting.
 */
package com.quavalia.bulter.tally.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

public final class SwipeItemHolder {
    TextView amountView;
	TextView dateView;
	RelativeLayout contentLayout;
	SwipeLayout swipeLayout;

	TextView titleView;

    protected SwipeItemHolder(TallyItemAdapter adapter){}
}
