/*
 * Runnable that writes a new visitor_group_name into the table_member row of each member of the
 * activity's group. Rows are matched on guide id and member id, and one database handle serves
 * every update.
 */
package com.quavalia.bulter.route.activity;

import java.util.List;

import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;

final class VisitorGroupRenameRunnable implements Runnable {

	private VisitorGroupActivity activity;
	private String groupName;

	VisitorGroupRenameRunnable(VisitorGroupActivity activity,
			String groupName) {
		this.activity = activity;
		this.groupName = groupName;
	}

	@Override
	public void run() {
		new TableDao();
		List<MemberBean> members = activity.group.getMembers();
		DatabaseHelper db = DbCache.reopenDatabase();
		String[] columns = { "visitor_group_name" };
		// Each member gets its own update statement. With an empty member list the database is
		// still opened and closed.
		for (MemberBean member : members) {
			db.update2(false, "table_member", columns, new String[] { groupName },
					"guide_id=? and member_id=?", new String[] { member.getGuideId(), member.getMemberId() });
		}
		db.close();
	}

}
