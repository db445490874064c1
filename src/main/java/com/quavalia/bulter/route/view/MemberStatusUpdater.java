/*
 * Runnable that writes a room group's assignment to the member table. For each member of the
 * group, it sets membergroup to the group id and sendRoomStatus to "1", matching rows whose id
 * equals the member's phone value.
 */
package com.quavalia.bulter.route.view;

import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;

import java.util.Iterator;

final class MemberStatusUpdater implements Runnable {

    private GroupBean group;

    MemberStatusUpdater(AllotRoomView view, GroupBean room) {
        this.group = room;
    }

    @Override
    public final void run() {
        new TableDao();
        GroupBean room = this.group;
        // The connection is opened once for the whole loop and closed after it; an empty group
        // opens and closes it without any update.
        DatabaseHelper db = DbCache.reopenDatabase();
        String[] columns = {"membergroup", "sendRoomStatus"};
        Iterator<MemberBean> iterator = room.getMembers().iterator();
        while (iterator.hasNext()) {
            MemberBean member = iterator.next();
            db.update2(false, "table_member", columns, new String[]{room.getGroupId(), "1"}, "id =? ", new String[]{member.getMemberPhone()});
        }
        db.close();
    }
}
