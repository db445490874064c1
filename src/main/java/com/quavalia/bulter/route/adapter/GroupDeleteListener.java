/*
 * Delete-click handler for one group row: it queues a GroupDeleteTask with that group's bean list,
 * closes any swiped-open rows, then asks the hosting activity to reload members and groups.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.route.activity.ListManagementActivity;
import com.quavalia.bulter.system.executor.TaskExecutor;

final class GroupDeleteListener implements View.OnClickListener {

    GroupDeleteListener(GroupListAdapter groupAdapter, int position) {
        this.groupAdapter = groupAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position was captured when the row was bound, so it must still be a valid index into
        // groups when the click arrives.
        TaskExecutor.execute(new GroupDeleteTask(this.groupAdapter, this.groupAdapter.groups.get(this.position).getBeanList()));
        // The two calls after this cast context to ListManagementActivity, so the adapter must
        // have been built with that activity or the click throws ClassCastException.
        this.groupAdapter.closeAllItems();
        ((ListManagementActivity)this.groupAdapter.context).loadMembers();
        ((ListManagementActivity)this.groupAdapter.context).refreshGroups();
    }

    private GroupListAdapter groupAdapter;
    private int position;
}
