package com.quavalia.bulter.tally.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

/**
 * Holds the view references for one RecordSwipeAdapter row. The adapter argument is not stored.
 */
public final class RecordHolder {
    TextView amountView;
	TextView countView;
	TextView dateView;
	LinearLayout contentLayout;
	SwipeLayout swipeLayout;
    TextView statusView;

	TextView titleView;	
    protected RecordHolder(RecordSwipeAdapter adapter){}
}
