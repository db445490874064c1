/*
 * Groups the views of one ReportRecordAdapter row. fillValues builds a new one for every fill and
 * passes it to ReportCloseClickListener so the close action can reach the row's swipe layout.
 */
package com.quavalia.bulter.tally.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

class ReportHolder {
    TextView accountView;
	TextView amountView;
	TextView categoryView;
	LinearLayout contentLayout;
	TextView clickView;
    ImageView iconView;
	TextView noteView;
	SwipeLayout swipeLayout;
	TextView timeView;
	TextView titleView;

	private ReportHolder(ReportRecordAdapter adapter){}

	/**
	 * The byte argument only picks this package-visible constructor over the private one.
	 */
	ReportHolder(ReportRecordAdapter adapter, byte unused){
		this(adapter);
	}
}
