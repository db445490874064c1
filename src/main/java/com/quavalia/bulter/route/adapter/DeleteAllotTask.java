/*
 * Background task that resets the member status of one removed room group through TableDao; the
 * adapter argument is accepted but not kept.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.system.util.TableDao;

final class DeleteAllotTask implements Runnable
{
	private GroupBean	group;

	DeleteAllotTask(AllotRoomAdapter adapter, GroupBean groupBean)
	{
		group = groupBean;
	}

	@Override
	public final void run()
	{
		new TableDao().resetMemberStatus(group);
	}
}
