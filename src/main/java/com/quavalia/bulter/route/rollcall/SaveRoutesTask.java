/*
 * Passes the raw visitor list fetched by RouteListImportTask straight to TableDao.saveMembers when
 * run through TaskExecutor.
 */
package com.quavalia.bulter.route.rollcall;

import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;

final class SaveRoutesTask implements Runnable {

	private ArrayList rollCallBeens;
	SaveRoutesTask(RouteListFragment fragment, ArrayList rollCallBeens) {
		this.rollCallBeens = rollCallBeens;
	}

	@Override
	public void run() {
		new TableDao();
		TableDao.saveMembers(rollCallBeens);
	}

}
