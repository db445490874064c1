/*
 * Handles the three status buttons of the roll-call popup. It closes the popup, compares the
 * selected member's current status with the button's status, and queues an UpdateRollCallTask only
 * when they differ.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.executor.TaskExecutor;

final class PopupClickListener implements View.OnClickListener
{
	private RollCallAdapter	adapter;

	PopupClickListener(RollCallAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view)
	{
		// Dismissing first also fires PopupDismissListener, so the row's status label reappears
		// before any update runs.
		adapter.popup.dismiss();
		// getMemberCity holds the roll-call status code: on arrival is "1", not arrived "2",
		// absent "0".
		String memberState = adapter.members.get(adapter.selectedPosition).getMemberCity();
		switch (view.getId())
		{
		case R.id.view_rollcall_popu_btn_onarrival:
			// A tap that matches the current status does nothing, e.g. a member already at "1"
			// tapping on-arrival starts no task.
			if (!memberState.equals("1"))
			{
				MemberBean member = adapter.members.get(adapter.selectedPosition);
				TaskExecutor.execute(new UpdateRollCallTask(adapter, member, "1", adapter.selectedPosition));
			}
			break;
		case R.id.view_rollcall_popu_btn_nonarrival:
			if (!memberState.equals("2"))
			{
				MemberBean member = adapter.members.get(adapter.selectedPosition);
				TaskExecutor.execute(new UpdateRollCallTask(adapter, member, "2", adapter.selectedPosition));
			}
			break;
		case R.id.view_rollcall_popu_btn_absent:
			if (!memberState.equals("0"))
			{
				MemberBean member = adapter.members.get(adapter.selectedPosition);
				TaskExecutor.execute(new UpdateRollCallTask(adapter, member, "0", adapter.selectedPosition));
			}
			break;
		default:
			break;
		}
	}
}
