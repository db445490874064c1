/*
 * Background load for AllotRoomView. doInBackground reads all guests through TableDao, and
 * onResult rebuilds the view's memberList and rooms from them. A guest with sort order "0" counts
 * as unassigned and goes into memberList, unless its phone is a key in nameMap. A guest with room
 * number "1" joins a GroupBean keyed by its sort order. The rooms are then sorted with
 * RouteOrderComparator and the activity counts updated. Finally memberList is sorted by the
 * adapter's sortMode and the adapter's letter index is rebuilt.
 */
package com.quavalia.bulter.route.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import com.quavalia.bulter.route.activity.AllotRoomActivity;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.RouteOrderComparator;
import com.quavalia.bulter.system.util.RouteSorter;
import com.quavalia.bulter.system.util.TableDao;

/**
 * 加载住宿宾客列表
 */
final class LoadAllotRoomsTask extends BackgroundTask {

	private AllotRoomView owner;
	
	LoadAllotRoomsTask(AllotRoomView owner, ExecutorService executorService) {
		super(executorService);
		this.owner = owner;
	}
	
	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final Object doInBackground() {
		return new TableDao().getGuideMembers();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onResult(Object result) {
		// Both lists are cleared first so that a reload does not duplicate guests or rooms.
		this.owner.memberList.clear();
        this.owner.rooms.clear();
        // 合并宾客信息到分组中
        HashMap<String, GroupBean> groupMap = new HashMap<String, GroupBean>();

        // The result must be an ArrayList of MemberBean, and each guest needs a non-null sort
        // order and room number.
        ArrayList<MemberBean> allMemberBeans = (ArrayList<MemberBean>) result;
        LogUtils.debug("allMemberBean===" + allMemberBeans.toString());
        for (MemberBean entry : allMemberBeans) {
        	LogUtils.debug(entry.getSortOrder());
            if (entry.getSortOrder().equals("0")) {
                if (!this.owner.nameMap.containsKey(entry.getMemberPhone())) {
                	this.owner.memberList.add(entry);
                }
            }
            
            // This check is independent of the one above: a guest with sort order "0" and room
            // number "1" goes both into memberList and into group "0".
            if (entry.getRoomNumber().equals("1")) {
            	if (groupMap.containsKey(entry.getSortOrder())) {
                	groupMap.get(entry.getSortOrder()).getMembers().add(entry);
                } else {
                    GroupBean group = new GroupBean();
                    group.setGroupId(entry.getSortOrder());
                    group.getMembers().add(entry);
                    groupMap.put(entry.getSortOrder(), group);
                }
            }
        }

        // groupMap gives the rooms in arbitrary order, so rooms is sorted afterwards.
        for (Map.Entry<String, GroupBean> entry : groupMap.entrySet()) {
        	this.owner.rooms.add(entry.getValue());
        }
        ((AllotRoomActivity) this.owner.context).updateCounts(this.owner.memberList.size(), 0, 1);
        Collections.sort(this.owner.rooms, new RouteOrderComparator());
        // 重新排序，并重建条目索引
        RouteSorter sorter = new RouteSorter(this.owner.memberAdapter.sortMode);
        Collections.sort(this.owner.memberList, sorter);
        this.owner.memberAdapter.sortItems();
        // 排序后，更新字母索引.
        this.owner.memberAdapter.rebuildLetterIndex();
        this.owner.memberAdapter.notifyDataSetChanged();
	}
}
