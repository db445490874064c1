package com.quavalia.bulter.tally.adapter;

import android.view.View;

import common.AppUtils;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

/**
 * Confirms deleting one account row. adapter, item and position are final and package-visible
 * because AccountDeleteCallback reads them after the dialog is answered.
 */
final class AccountDeleteClickListener
    implements android.view.View.OnClickListener
{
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
    	AppUtils.showMessageWithButtons(adapter.context, adapter.context.getString(0x7f070260), adapter.context.getString(0x7f0700d3), adapter.context.getString(0x7f070095), adapter.context.getString(0x7f0700b1), new AccountDeleteCallback(this));
    }
}
