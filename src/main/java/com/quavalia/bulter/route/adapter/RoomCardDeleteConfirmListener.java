/*
 * After confirmation, removes the card at the stored position. It sets the card's room number to
 * the position as text and hands the card to RoomCardClearTask. It then drops the card from the
 * list, refreshes, and reports the new count to the hosting activity, so the context must be an
 * AllotRoomCardActivity.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.route.activity.AllotRoomCardActivity;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class RoomCardDeleteConfirmListener implements OnDialogItemClickListener {
	private RoomCardDeleteClickListener listener;
	RoomCardDeleteConfirmListener(RoomCardDeleteClickListener listener){
		this.listener=listener;
	}

	@Override
	public final void onItemClicked(PopupDialog popupDialog, int which, Object content){
		RoomCardAdapter adapter=listener.adapter;
		int position = listener.position;
		adapter.roomCards.get(position).setRoomNum(position + "");
		// The bean is fetched before the removal below, so the clear task still holds it after the
		// index is gone.
		GroupBean room = (GroupBean) adapter.roomCards.get(position);
		TaskExecutor.execute(new RoomCardClearTask(adapter, room));
		adapter.roomCards.remove(position);
		adapter.notifyDataSetChanged();
		((AllotRoomCardActivity) adapter.context).updateCounts(0, adapter.roomCards.size(), 2);
		popupDialog.dismiss();
	}
}
