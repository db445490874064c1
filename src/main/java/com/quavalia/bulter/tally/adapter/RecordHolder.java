/*
 * Groups the views of one AccountAdapter row so the row's click listeners can reach its swipe
 * layout; fillValues creates a new one on each fill.
 */
package com.quavalia.bulter.tally.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

public final class RecordHolder {
    TextView amountText;
	TextView countText;
	TextView deleteButton;
	LinearLayout swipeActions;
	SwipeLayout swipeLayout;
    TextView statusText;

	TextView titleText;	
    protected RecordHolder(AccountAdapter adapter){}
}
