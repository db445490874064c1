/*
 * Background load for GuestGroupView. It reads all guests through TableDao into items and groups
 * those with room number "1" by sort order, filling groupMap and groups. It then sorts groups with
 * RouteOrderComparator and notifies the adapter. Unlike LoadGroupsTask, it does not check room
 * note or district and sets no room number.
 */
package com.quavalia.bulter.route.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;

import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.RouteOrderComparator;
import com.quavalia.bulter.system.util.TableDao;

/**
 * 加载宾客分组
 */
final class LoadGuestGroupsTask extends BackgroundTask {
	
	private GuestGroupView groupView;
	
	LoadGuestGroupsTask(GuestGroupView groupView, ExecutorService executorService) {
		super(executorService);
		this.groupView = groupView;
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
		// Clearing first makes a reload replace the old groups instead of adding every guest
		// again.
		this.groupView.items.clear();
        this.groupView.groupMap.clear();
        this.groupView.groups.clear();

        // 组装组合数据
        this.groupView.items.addAll((ArrayList<MemberBean>) result);
        for (MemberBean entry : this.groupView.items) {
        	if (entry.getRoomNumber().equals("1")) {
        		// Guests with the same sort order join the first group made for it. For example,
        		// three guests with sort order "4" give one group with id "4" and three members.
        		if (this.groupView.groupMap.containsKey(entry.getSortOrder())) {
        			this.groupView.groupMap.get(entry.getSortOrder()).getMembers().add(entry);
        		} else {
        			GroupBean group = new GroupBean();
        			group.setGroupId(entry.getSortOrder());
        			group.getMembers().add(entry);
        			this.groupView.groupMap.put(entry.getSortOrder(), group);
        			this.groupView.groups.add(group);
        		}
        	}
        }

        Collections.sort(this.groupView.groups, new RouteOrderComparator());
        this.groupView.adapter.notifyDataSetChanged();
	}
}
