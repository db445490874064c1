/*
 * Runnable that writes one group's assignment to the member table. For each member row, matched by
 * id, it sets roomNum to the group's room number, sendCardStatus to "1" and regainCardStatus to
 * "0", then closes the helper.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.TableDao;

final class AllotSaveTask implements Runnable {

	private GroupBean group;

	AllotSaveTask(AllotCardAdapter adapter, GroupBean bean) {
		this.group = bean;
	}

	@Override
	public void run() {

		new TableDao();
		DatabaseHelper helper = DbCache.reopenDatabase();
		String[] columns = {"roomNum", "sendCardStatus", "regainCardStatus"};
		for (MemberBean member : group.getMembers()) {
			helper.update2(false, "table_member", columns, new String[]{group.getRoomNum(), "1", "0"},
					"id =? ", new String[]{member.getId()});
		}
		helper.close();
	}
}
