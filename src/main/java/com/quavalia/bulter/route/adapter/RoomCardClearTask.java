/*
 * Clears the room-card fields in the member table for every member of one room. It reopens the
 * database, blanks roomNum and sets both card-status columns to "0" for each member, then closes
 * the helper.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;

final class RoomCardClearTask implements  Runnable  {
	private GroupBean roomCard;
	
	RoomCardClearTask(RoomCardAdapter adapter, GroupBean roomCard) {
		this.roomCard = roomCard;
	}
	
	@Override
	public final void run() {
		new TableDao();
		GroupBean card = this.roomCard;
		DatabaseHelper dbHelper =DbCache.reopenDatabase();
		String[] columns=new String[]{"roomNum","sendCardStatus","regainCardStatus"};
		// Each member gets its own update, matching rows whose id equals that member's
		// getMemberPhone() value.
		for (MemberBean member : card.getMembers()) {
			dbHelper.update2(false,"table_member", columns, new String[] {  "","0" ,"0"},
					"id =? ", new String[] { member.getMemberPhone() });
		}
		dbHelper.close();
	}
}
