/*
 * Deletes a member from the local table through TableDao.deleteMember in doInBackground. When
 * onResult gets true, it removes the row from the list, refreshes the adapter, saves the route's
 * new member count and shows a success toast; otherwise it shows a failure toast.
 * VisitorDeleteTask starts it after a successful server response.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

final class MemberDeleteTask extends BackgroundTask {
	
	private Object item;
	private String memberId;
	private MemberListAdapter adapter;

	MemberDeleteTask(MemberListAdapter adapter,ExecutorService executor,String memberId,int position){
		super(executor);
		this.adapter=adapter;
		this.memberId=memberId;
		// The bean is captured now, so onResult removes that object (matched by equals) even if
		// positions have shifted since construction.
		item = adapter.items.get(position);
	}
	
	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object result) {
		// The result must be a non-null Boolean; null would throw on unboxing, and any other type
		// fails the cast.
		if ((Boolean)result) {
			adapter.items.remove(item);
			// rebuildIndex runs before notifyDataSetChanged so that the group headers are
			// recomputed for the shorter list.
			adapter.rebuildIndex();
			adapter.notifyDataSetChanged();
			// The count is taken after removal and then saved through updateRollListStatus.
			TApplication.routeManager.setMemberCount(String.valueOf(adapter.items.size()));
			new TableDao();
			TableDao.updateRollListStatus(TApplication.routeManager);
			AppUtils.showToast(adapter.context, adapter.context.getString(R.string.route_delete_success));
		}else {
			AppUtils.showToast(adapter.context, adapter.context.getString(R.string.route_delete_failure));
		}
	}

	@Override
	protected final Object doInBackground() {
		new TableDao();
		return TableDao.deleteMember(memberId);
	}

}
