/*
 * Background load for RoomGroupView. It reads all guests through TableDao, keeps every one in
 * items, and groups by sort order only those whose room note and member district are both "1".
 * Each new group takes its room number from its first guest's id card type. Groups enter groupMap
 * and groups in first-seen order and are then sorted with RouteEntryComparator before the adapter
 * is notified.
 */
package com.quavalia.bulter.route.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;

import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.RouteEntryComparator;
import com.quavalia.bulter.system.util.TableDao;

/**
 * 加载已分房的组
 */
final class LoadGroupsTask extends BackgroundTask {

	private RoomGroupView groupview;
	
	LoadGroupsTask(RoomGroupView view, ExecutorService executorService) {
		super(executorService);
		this.groupview = view;
	}
	
	@Override
	protected final Object doInBackground() {
		return new TableDao().getGuideMembers();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onResult(Object result) {
		// All three collections are cleared so that calling loadData again replaces the data
		// instead of appending to it.
		this.groupview.items.clear();
		this.groupview.groupMap.clear();
		this.groupview.groups.clear();
		
		this.groupview.items.addAll((ArrayList<MemberBean>) result);
        for (MemberBean entry : this.groupview.items) {
        	if (entry.getRoomNote().equals("1")) {
        		if (entry.getMemberDistrict().equals("1")) {
        			if (this.groupview.groupMap.containsKey(entry.getSortOrder())) {
            			this.groupview.groupMap.get(entry.getSortOrder()).getMembers().add(entry);
            		} else {
            			GroupBean group = new GroupBean();
            			group.setGroupId(entry.getSortOrder());
            			group.setRoomNum(entry.getIdCardType());
            			group.getMembers().add(entry);
            			this.groupview.groupMap.put(entry.getSortOrder(), group);
            			this.groupview.groups.add(group);
            		}
        		}
        	}
        }
        Collections.sort(this.groupview.groups, new RouteEntryComparator());
        this.groupview.adapter.notifyDataSetChanged();
	}

	@Override
	protected final void onPrepare() {
	}
}
