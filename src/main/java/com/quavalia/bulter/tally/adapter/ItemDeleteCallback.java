/*
 * After the user confirms a tally delete, dismisses the dialog and creates a DeleteTallyTask on
 * the shared TApplication.threadPool.
 */
package com.quavalia.bulter.tally.adapter;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;
import com.quavalia.bulter.tally.bean.GenericStringBean;

final class ItemDeleteCallback
    implements OnDialogItemClickListener {
	private ItemDeleteClickListener source;
	
	ItemDeleteCallback(ItemDeleteClickListener itemdeleteclicklistener) {
		source=itemdeleteclicklistener;
	}

	@Override
	public final void onItemClicked(PopupDialog popupdialog, int i, Object obj) {
		popupdialog.dismiss();
		// The row's first value serves as the tally id that TallyDao.deleteTally receives, and the
		// position lets the task capture the row object to remove.
		new DeleteTallyTask(source.adapter, TApplication.threadPool, ((GenericStringBean)source.adapter.items.get(source.position)).getFirstValue(), source.position);
	}
}
