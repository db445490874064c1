/*
 * Dialog callback that, on any item click, asks the target's adapter to delete the group at the
 * target's stored position and then closes the dialog.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ConfirmDismissListener implements OnDialogItemClickListener
{
	private DeleteTarget	owner;

	ConfirmDismissListener(DeleteTarget target)
	{
		owner = target;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int which, Object data)
	{
		owner.adapter.deleteGroup(owner.position);
		dialog.dismiss();
	}
}
