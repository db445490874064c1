/*
 * Background task that calls TableDao.updateRegainCardStatus with status "0" for one group; the
 * adapter argument is accepted but not kept.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.system.util.TableDao;

final class UploadRouteTask implements Runnable
{
	private GroupBean				group;

	UploadRouteTask(ExpandableRouteAdapter adapter, GroupBean groupBean)
	{
		group = groupBean;
	}

	@Override
	public final void run()
	{
		new TableDao().updateRegainCardStatus(group, "0");
	}
}
