/*
 * Records which route the logged-in guide imported. It deletes that guide's rows from
 * table_isimport, then inserts one guide_id and route_id row, so the table holds at most one such
 * row per guide. RouteListImportTask queues it with the route id.
 */
package com.quavalia.bulter.route.rollcall;

import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;

final class SaveImportStatusTask implements Runnable {

	private String tempId;
	SaveImportStatusTask(RouteListFragment fragment, String tempId) {
		this.tempId = tempId;
	}

	@Override
	public void run() {
		new TableDao();
		String routeId = tempId;
		DatabaseHelper dbHelper = DbCache.reopenDatabase();
		// 先删除表中的数据
		dbHelper.delete2(false, "table_isimport", "guide_id = ?", new String[]{TApplication.locationInfo.getGuideId()});
		dbHelper.insert2(false, "table_isimport", new String[]{"guide_id", "route_id"},
				new String[]{TApplication.locationInfo.getGuideId(), routeId});
		dbHelper.close();
	}

}
