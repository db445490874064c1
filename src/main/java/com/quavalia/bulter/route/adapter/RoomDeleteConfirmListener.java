/*
 * Confirmation handler for deleting one room group. It queues a background member-status reset for
 * the group, removes it from the adapter's list, redraws the list, and reports the remaining total
 * member count to AllotRoomActivity.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.route.activity.AllotRoomActivity;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class RoomDeleteConfirmListener implements OnDialogItemClickListener
{
	private RoomDeleteClickListener	owner;

	RoomDeleteConfirmListener(RoomDeleteClickListener clickListener)
	{
		owner = clickListener;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int which, Object data)
	{
		// Read before removal so the task receives the deleted group; position comes from the
		// click listener that opened the dialog.
		GroupBean group = owner.adapter.rooms.get(owner.position);
		TaskExecutor.execute(new DeleteAllotTask(owner.adapter, group));
		owner.adapter.rooms.remove(owner.position);
		owner.adapter.notifyDataSetChanged();
		// Total members left, e.g. remaining rooms of 3 and 2 members give 5.
		int i = 0;
		for (GroupBean temp : owner.adapter.rooms) {
			i = temp.getMembers().size() + i;
		}

		((AllotRoomActivity) owner.adapter.context).updateCounts(0, i, 2);
		dialog.dismiss();
	}
}
