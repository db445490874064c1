/*
 * On confirmation, dismisses the dialog and starts a server-side delete through VisitorDeleteTask
 * for the member at the clicked position. The member is looked up at this point, not when the row
 * was bound.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class DeleteConfirmListener implements OnDialogItemClickListener {
	private DeleteClickListener listener;

	DeleteConfirmListener(DeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onItemClicked(PopupDialog popupDialog, int which, Object content) {
		popupDialog.dismiss();
		new VisitorDeleteTask(listener.owner, listener.owner.items.get(listener.position),listener.position);
	}
}
