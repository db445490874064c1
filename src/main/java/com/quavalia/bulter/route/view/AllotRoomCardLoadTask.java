/*
 * Loads guide members in doInBackground and, in onResult, rebuilds the collections it shares with
 * an AllotRoomCardView. onResult clears the view's members, roomsByKey and rooms, then groups
 * members whose room number is "1" by sort-order key. It keeps only groups with an empty room
 * number, reports the count, sorts the groups and refreshes the adapter. The view's rooms list is
 * the same instance its adapter holds, so it is edited in place rather than replaced.
 */
package com.quavalia.bulter.route.view;

import android.text.TextUtils;

import com.quavalia.bulter.route.activity.AllotRoomCardActivity;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.RouteOrderComparator;
import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

final class AllotRoomCardLoadTask extends BackgroundTask {

    private AllotRoomCardView view;
    /**
     * A value of 1 makes onResult switch the activity's pager to page 0; the view's own first load
     * passes 0, so that load does not switch pages.
     */
    private int type;

    AllotRoomCardLoadTask(AllotRoomCardView view, ExecutorService executor, int type) {
        super(executor);
        this.view = view;
        this.type = type;
    }

    @Override
    protected final Object doInBackground() {
        new TableDao();
        return TableDao.getGuideMembers();
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        // All three collections are cleared before refilling, so a reload never keeps groups or
        // members from an earlier result.
        this.view.members.clear();
        this.view.roomsByKey.clear();
        this.view.rooms.clear();
        this.view.members.addAll((ArrayList) result);
        Iterator<MemberBean> iterator = this.view.members.iterator();
        while (iterator.hasNext()) {
            MemberBean member = iterator.next();
            if (member.getRoomNumber().equals("1")) {
                // The first member seen for a key creates the group and fixes its room number from
                // that member's getIdCardType; later members with the same key are only appended.
                if (this.view.roomsByKey.containsKey(member.getSortOrder())) {
                    ((GroupBean) this.view.roomsByKey.get(member.getSortOrder())).getMembers().add(member);
                } else {
                    GroupBean group = new GroupBean();
                    group.setGroupId(member.getSortOrder());
                    group.setRoomNum(member.getIdCardType());
                    group.getMembers().add(member);
                    this.view.roomsByKey.put(member.getSortOrder(), group);
                    this.view.rooms.add(group);
                }
            }
        }
        // Keep only groups that have no room number yet
        int i = 0;
        // Removing at i and then stepping i back keeps the next element from being skipped. For
        // groups [A empty, B "101", C empty], B is removed at index 1, i goes back to 0 and then
        // to 1, and C, now at index 1, is still checked.
        while (i < this.view.rooms.size()) {
            if (!TextUtils.isEmpty(((GroupBean) this.view.rooms.get(i)).getRoomNum())) {
                this.view.rooms.remove(i);
                i--;
            }
            i++;
        }
        ((AllotRoomCardActivity) this.view.context).updateCounts(this.view.rooms.size(), 0, 1);
        Collections.sort(this.view.rooms, new RouteOrderComparator());
        this.view.adapter.notifyDataSetChanged();
        if (this.type == 1) {
            ((AllotRoomCardActivity) this.view.context).pager.setCurrentItem(0);
        }
    }
}
