/*
 * Background task that writes a member's new roll-call status to the local member table, copies it
 * onto the in-memory member, and posts a message to the adapter's handler for the UI side to
 * refresh.
 */
package com.quavalia.bulter.route.adapter;

import android.os.Handler;
import android.os.Message;

import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.LogUtils;

final class UpdateRollCallTask implements Runnable
{
	private RollCallAdapter	adapter;

	private MemberBean			member;

	private int					position;

	private String				status;

	UpdateRollCallTask(RollCallAdapter adapter, MemberBean member, String status, int position)
	{
		this.adapter = adapter;
		this.member = member;
		this.status = status;
		this.position = position;
	}

	/**
	 * 点名操作任务
	 */
	@Override
	public final void run()
	{
		String guestId = member.getMemberPhone();
		String guestStatus = status;

		// A fresh database helper is opened per task and closed after the single update.
		DatabaseHelper myDatabaseHelper2 = DbCache.reopenDatabase();
		String col[] = new String[1];
		String chk_val[] = new String[1];

		col[0] = "rollCallStatus";
		chk_val[0] = guestStatus;
		// Sets rollCallStatus on the table_member row whose id equals the member's getMemberPhone
		// value; the result is only logged.
		boolean isupdata = myDatabaseHelper2.update2(false, "table_member", col, chk_val, "id =? ",
				new String[]{guestId});
		LogUtils.debug("isupdata=>" + isupdata);
		myDatabaseHelper2.close();
		// getMemberCity carries the same status in memory, which getView and PopupClickListener
		// read.
		member.setMemberCity(status);
		// In any mode other than 0 the member at position leaves the list, so the list shrinks by
		// one.
		if (adapter.mode != 0) adapter.members.remove(position);
		adapter.selectedPosition = -1;
		Handler handler = adapter.handler;
		int arg = position;
		int what = adapter.mode;
		MemberBean obj = member;
		// Message fields: what 1, arg1 the position, arg2 the adapter mode, obj the updated
		// member.
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.arg1 = arg;
		msg.arg2 = what;
		msg.obj = obj;
		handler.sendMessage(msg);
	}
}
