/*
 * Runnable that passes the group's member list to the static TableDao.clearVisitorGroup when run;
 * the adapter argument is not kept.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.system.util.TableDao;

import java.util.List;

final class GroupDeleteTask implements Runnable {

    GroupDeleteTask(GroupListAdapter adapter, List groups) {
        this.groups = groups;
    }

    @Override
    public final void run() {
        new TableDao();
        TableDao.clearVisitorGroup(this.groups);
    }

    private List groups;
}
