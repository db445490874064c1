/*
 * Loads guide members in doInBackground and, in onResult, rebuilds the collections it shares with
 * a RegainRoomCardView. Only members whose room number and room note are "1" and whose district is
 * "0" are grouped by sort-order key. Unlike the allot tasks, it drops no groups for their room
 * number. Groups are sorted with RouteEntryComparator and the adapter is refreshed in place.
 */
package com.quavalia.bulter.route.view;

import com.quavalia.bulter.route.activity.RegainRoomCardActivity;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.RouteEntryComparator;
import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

final class RegainRoomCardLoadTask extends BackgroundTask {

    private RegainRoomCardView view;

    RegainRoomCardLoadTask(RegainRoomCardView view, ExecutorService executor) {
        super(executor);
        this.view = view;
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
        // Clearing all three collections first keeps a reload from mixing old and new groups.
        this.view.members.clear();
        this.view.roomsByKey.clear();
        this.view.rooms.clear();
        this.view.members.addAll((ArrayList) result);
        Iterator<MemberBean> iterator = this.view.members.iterator();
        while (iterator.hasNext()) {
            MemberBean member = iterator.next();
            // All three conditions must hold; a member failing any of them joins no group but
            // stays in members.
            if (member.getRoomNumber().equals("1") && member.getRoomNote().equals("1") && member.getMemberDistrict().equals("0")) {
                if (this.view.roomsByKey.containsKey(member.getSortOrder())) {
                    ((GroupBean) this.view.roomsByKey.get(member.getSortOrder())).getMembers().add(member);
                } else {
                    GroupBean group = new GroupBean();
                    group.setGroupId(member.getSortOrder());
                    // The room number comes from the first member with this key; later members
                    // with the same key do not change it.
                    group.setRoomNum(member.getIdCardType());
                    group.getMembers().add(member);
                    this.view.roomsByKey.put(member.getSortOrder(), group);
                    this.view.rooms.add(group);
                }
            }
        }
        ((RegainRoomCardActivity) this.view.context).updateCounts(this.view.rooms.size(), 0, 1);
        Collections.sort(this.view.rooms, new RouteEntryComparator());
        this.view.adapter.notifyDataSetChanged();
    }
}
