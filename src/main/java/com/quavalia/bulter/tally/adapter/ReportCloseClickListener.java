/*
 * Closes the swipe of a report row when its action view is tapped; the adapter argument is not
 * kept.
 */
package com.quavalia.bulter.tally.adapter;

import android.view.View;

final class ReportCloseClickListener implements android.view.View.OnClickListener{
    private ReportHolder holder;
    
    ReportCloseClickListener(ReportRecordAdapter recordAdapter, ReportHolder holder) {
        this.holder=holder;
    }

	@Override
	public final void onClick(View v) {
		holder.swipeLayout.close();		
	}

}
