/*
 * On confirmation, dismisses the dialog, redraws the route list and hands the row position to the
 * adapter's handler. Removing the route itself is left to that handler.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;
import common.AppUtils;

final class DeleteRouteDialogCallback implements OnDialogItemClickListener {

	private DeleteRouteClickListener owner;

	DeleteRouteDialogCallback(DeleteRouteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClicked(PopupDialog dialog, int itemId, Object locationInList) { // 刷新列表并通知处理器
		dialog.dismiss();
		owner.adapter.notifyDataSetChanged();
		AppUtils.sendHandlerMessage(owner.adapter.handler,
				owner.position);
	}
}
