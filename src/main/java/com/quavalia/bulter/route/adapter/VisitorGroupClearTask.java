/*
 * Takes one visitor out of its group in the member table. It sets visitor_group_id to "0" and
 * visitor_group_name to empty on rows whose guide_id matches getPhoneNumber() and member_id
 * matches getMemberEmail(). The database is reopened for the update and closed afterwards.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;

final class VisitorGroupClearTask implements  Runnable {
	private MemberBean visitor;
	
	VisitorGroupClearTask(VisitorGroupAdapter adapter, MemberBean visitor) {
		this.visitor = visitor;
	}
	
	@Override
	public final void run() {
		new TableDao();
		MemberBean member = this.visitor;
		DatabaseHelper dbHelper = DbCache.reopenDatabase();
		dbHelper.update2(false, "table_member", new String[] { "visitor_group_id", "visitor_group_name" }, new String[] { "0", "" }, "guide_id=? and member_id=?",new String[] { member.getPhoneNumber(),member.getMemberEmail() });
		dbHelper.close();
	}
}
