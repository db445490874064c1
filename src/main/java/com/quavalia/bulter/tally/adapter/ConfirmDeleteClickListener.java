/*
 * Closes an AccountAdapter row's swipe and asks the user to confirm deleting the record. The
 * prompt offers cancel and confirm, and ConfirmDeleteCallback does the work only on confirm.
 */
package com.quavalia.bulter.tally.adapter;

import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

final class ConfirmDeleteClickListener implements android.view.View.OnClickListener {
    /**
     * owner, position and item are package-visible and final because the callback reads them
     * later, after the dialog is confirmed.
     */
    final AccountAdapter owner;
    final int position;
    final ReportAccountBean item;
    private RecordHolder holder;

    ConfirmDeleteClickListener(AccountAdapter swipeadapter, RecordHolder RecordHolder1,
                               int i, ReportAccountBean ReportAccountBean1) {
        owner = swipeadapter;
        holder = RecordHolder1;
        position = i;
        item = ReportAccountBean1;
    }

    @Override
	public final void onClick(View view) {
    	holder.swipeLayout.close();
        AppUtils.showMessageWithButtons(owner.context, owner.context.getString(R.string.prompt), owner.context.getString(R.string.delete_hint), owner.context.getString(R.string.cancel), owner.context.getString(R.string.confirm), new ConfirmDeleteCallback(this));
    }
}
