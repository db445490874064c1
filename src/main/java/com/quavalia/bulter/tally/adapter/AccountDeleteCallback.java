/*
 * Confirm handler for the account delete dialog: it dismisses the dialog, then passes the
 * adapter's handler, the row position and the record id to AppUtils.deleteItemAndNotify.
 */
package com.quavalia.bulter.tally.adapter;

import common.AppUtils;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class AccountDeleteCallback
    implements OnDialogItemClickListener
{
	private AccountDeleteClickListener listener;
	
	AccountDeleteCallback(AccountDeleteClickListener listener) {
		this.listener = listener;		
	}

	public final void onItemClicked(PopupDialog popupdialog, int i, Object obj)
    {
        popupdialog.dismiss();       
        AppUtils.deleteItemAndNotify(listener.adapter.handler, listener.position, listener.item.getId());
    }
}
