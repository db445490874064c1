/*
 * Handles the delete button of a swipeable driver row. The row closes and hides at once, and a
 * delete task is then created for that row's driver id.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

/**
 * 
 * Description: 删除司机事件
 * 
 * 
 */
final class DeleteDriverClickListener implements View.OnClickListener {

	private DriverSwipeAdapter adapter;
	private int position;
	private SwipeLayout swipeLayout;

	DeleteDriverClickListener(DriverSwipeAdapter adapter,
			SwipeLayout swipeLayout, int position) {
		this.adapter = adapter;
		this.swipeLayout = swipeLayout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		swipeLayout.close();
		// The row is hidden before the server answers. fillValues makes the layout visible again
		// when the row is rebound.
		swipeLayout.setVisibility(View.GONE);
		// The driver id is read from the adapter's items at click time, using the captured
		// position.
		new DeleteDriverTask(adapter, adapter.items.get(position)
				.getDriverId());
	}

}
