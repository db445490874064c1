/*
 * Runnable that sets one group's regain-card status to "1" through TableDao when the executor runs
 * it.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.system.util.TableDao;

final class RegainSaveTask implements Runnable {

	private GroupBean group;

	RegainSaveTask(RegainCardAdapter adapter, GroupBean bean) {
		this.group = bean;
	}

	@Override
	public void run() {

		TableDao dao = new TableDao();
		dao.updateRegainCardStatus(group, "1");
	}
}
