/*
 * Loads guide members in doInBackground and, in onResult, rebuilds the rooms it shares with a
 * RoomCardAllotView. Members with room number "1" are grouped by sort-order key, and groups with
 * an empty room number are removed. The rest are sorted with RouteEntryComparator and the adapter
 * is refreshed. It keeps the opposite set of groups from AllotRoomCardLoadTask and does not update
 * activity counts.
 */
package com.quavalia.bulter.route.view;

import android.text.TextUtils;

import com.quavalia.bulter.route.activity.AllotRoomCardActivity;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.RouteEntryComparator;
import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

final class RoomCardAllotLoadTask extends BackgroundTask {

    private RoomCardAllotView view;
    /**
     * A value of 1 makes onResult switch the activity pager to page 1; the view's first load
     * passes 0.
     */
    private int type;

    RoomCardAllotLoadTask(RoomCardAllotView view, ExecutorService executor, int type) {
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
    protected final void onResult(Object result) {
        this.view.members.clear();
        this.view.roomsByKey.clear();
        this.view.rooms.clear();
        this.view.members.addAll((ArrayList) result);
        // Group members by their key; only members whose status is "1" are grouped
        Iterator<MemberBean> iterator = this.view.members.iterator();
        while (iterator.hasNext()) {
            MemberBean member = iterator.next();
            if (member.getRoomNumber().equals("1")) {
                // A new key creates a group whose room number is taken from this first member's
                // getIdCardType; later members with that key are only appended.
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
        // Keep only groups that already have a room number
        int i = 0;
        // Stepping i back after a removal rechecks the index the next group shifted into. For [A
        // "101", B empty, C empty], B is removed at index 1, then C, now at index 1, is checked
        // and removed too, leaving [A].
        while (i < this.view.rooms.size()) {
            if (TextUtils.isEmpty(((GroupBean) this.view.rooms.get(i)).getRoomNum())) {
                this.view.rooms.remove(i);
                i--;
            }
            i++;
        }
        Collections.sort(this.view.rooms, new RouteEntryComparator());
        this.view.adapter.notifyDataSetChanged();
        if (this.type == 1) {
            ((AllotRoomCardActivity) this.view.context).pager.setCurrentItem(1);
        }
    }

    @Override
    protected final void onPrepare() {
    }
}
