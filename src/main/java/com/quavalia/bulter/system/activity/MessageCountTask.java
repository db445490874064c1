/*
 * Reads unread messages through TableDao on the given executor and shows MineActivity's title
 * badge when at least one exists.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

final class MessageCountTask extends BackgroundTask {
	private MineActivity activity;

	MessageCountTask(MineActivity activity, ExecutorService executor) {
		super(executor);
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object obj) {
		ArrayList list = new ArrayList();
		// The result must be a non-null ArrayList: addAll throws on null, and the cast fails on
		// any other type.
		list.addAll((ArrayList) obj);
		if (list.size() > 0) {
			activity.titleView.setBadgeVisible(true);
		} else {
			activity.titleView.setBadgeVisible(false);
		}
	}

	@Override
	protected final Object doInBackground() {
		new TableDao();
		return TableDao.getUnreadMessages();
	}
}
