/*
 * Removes a visitor from the group list. The database update is queued through TaskExecutor, and
 * the row leaves the list at once without waiting for it. The index is rebuilt before the refresh
 * so that the headers match the shorter list. The hosting VisitorGroupActivity is then marked
 * changed, so the context must be that activity.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.route.activity.VisitorGroupActivity;

final class VisitorGroupDeleteClickListener implements View.OnClickListener {
	
	private VisitorGroupViewHolder holder;
	private VisitorGroupAdapter adapter;
	private int position;
	VisitorGroupDeleteClickListener(VisitorGroupViewHolder holder, int position, VisitorGroupAdapter adapter) {
		this.holder=holder;
		this.position=position;
		this.adapter=adapter;
	}

	@Override
	public final void onClick(View view){
	    this.holder.swipeLayout.close();
	    MemberBean visitor = this.adapter.items.get(position);
	    TaskExecutor.execute(new VisitorGroupClearTask(this.adapter, visitor));
	    this.adapter.items.remove(visitor);
	    this.adapter.rebuildIndex();
	    this.adapter.notifyDataSetChanged();
	    ((VisitorGroupActivity) this.adapter.context).changed = true;
	}
}
