/*
 * Opens a confirmation dialog for removing a route row. The swipe menu is closed first. The
 * confirmation callback then does the follow-up, using this listener's adapter and position.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.quavalia.bulter.R;
import common.AppUtils;

/**
 * 
 * Description: 删除航线菜单事件
 * 
 * 
 */
final class DeleteRouteClickListener implements View.OnClickListener {

	/**
	 * These fields are package-visible so DeleteRouteDialogCallback can reach the adapter's
	 * context, its handler and the row index.
	 */
	final RouteListAdapter adapter;
	final int position;
	private SwipeLayout swipeLayout;

	DeleteRouteClickListener(RouteListAdapter adapter,
			SwipeLayout swipeLayout, int position) {
		this.adapter = adapter;
		this.swipeLayout = swipeLayout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		swipeLayout.close();
		AppUtils.showConfirmDialog(
				adapter.context,
				adapter.context
						.getString(R.string.route_switch_dialog_title_remove),
				adapter.context.getString(R.string.confirm_ok),
				adapter.context.getString(R.string.text_cancel),
				adapter.context.getString(R.string.text_prompt),
				new DeleteRouteDialogCallback(this));
	}

}
