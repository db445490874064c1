/*
 * Handles the delete button of an AccountAdapter row. It closes the row's swipe, then shows a
 * prompt with cancel and confirm buttons. Its AccountDeleteCallback acts only on confirm.
 */
package com.quavalia.bulter.tally.adapter;

import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

final class AccountDeleteClickListener
    implements android.view.View.OnClickListener
{
	/**
	 * adapter, item and position are package-visible and final so the dialog callback can read
	 * them after the click, once the user confirms.
	 */
	final AccountAdapter adapter;
    final ReportAccountBean item;
    final int position;
    private RecordHolder holder;

    AccountDeleteClickListener(AccountAdapter accountadapter, RecordHolder ItemHolder, int i,
                               ReportAccountBean ReportAccountBean1)
    {
    	adapter = accountadapter;
        holder = ItemHolder;
        position = i;
        item = ReportAccountBean1;
    }

    public final void onClick(View view)
    {    	
    	holder.swipeLayout.close();
    	AppUtils.showMessageWithButtons(adapter.context, adapter.context.getString(R.string.prompt), adapter.context.getString(R.string.delete_hint), adapter.context.getString(R.string.cancel), adapter.context.getString(R.string.confirm), new AccountDeleteCallback(this));
    }
}
