/*
 * Removes a group from the regain list, queues saving its regain status and refreshes the
 * activity's counts.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.route.activity.RegainRoomCardActivity;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.util.LogUtils;

final class RegainRemoveListener implements View.OnClickListener {

	private int position;
	private RegainCardAdapter adapter;

	RegainRemoveListener(RegainCardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		LogUtils.debug("++++position===" + position);
		LogUtils.debug("++++groupBeans.size()===" + adapter.items.size());

		// A position equal to the current list size is ignored. Otherwise the removed bean goes to
		// RegainSaveTask after the list is refreshed.
		if (position != adapter.items.size()) {
			GroupBean bean = adapter.items.remove(position);
			adapter.notifyDataSetChanged();
			TaskExecutor.execute(new RegainSaveTask(adapter, bean));
			((RegainRoomCardActivity) adapter.context).updateCounts(adapter.items.size(), 0, 1);
		}
	}
}
