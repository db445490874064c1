/*
 * Writes the route detail fetched by RouteDetailTask into the local table_rolllist table. It opens
 * the database through DbCache, removes the logged-in guide's rows, inserts one row built from the
 * RouteBean, and closes the helper. RouteDetailTask queues it through TaskExecutor just before
 * making the same bean TApplication.routeManager.
 */
package com.quavalia.bulter.route.rollcall;

import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.interf.TApplication;

final class RollCallSaveTask implements Runnable {
	private RouteBean route;

	RollCallSaveTask(RouteListFragment fragment, RouteBean route) {
		this.route = route;
	}

	@Override
	public final void run() {
		new TableDao();
		// 插入数据
		RouteBean routeBean = route;
		LogUtils.debug("insterRollCall==>>"+routeBean.toString());
		DatabaseHelper dbHelper = DbCache.reopenDatabase();
		// 先删除表中的数据
		dbHelper.delete2(false, "table_rolllist","guide_id = ?",new String[]{TApplication. locationInfo.getGuideId()});
		// Column names and values pair by position, so both arrays must keep the same order and
		// the same length of 35. For example, select_hotel_id receives getRouteLeader(), which
		// RouteDetailTask sets to the first parsed hotel's id, isCommit is always the string
		// "false", and the flags become "true" or "false" through String.valueOf.
		dbHelper.insert2(true, "table_rolllist", new String[] { "guide_id",
						"route_id", "route_num", "wagon_num", "company_id",
						"company_name", "route_note_url", "plan_num", "counts",
						"route_name", "create_time", "start_time", "end_time",
						"route_state", "driver", "driver_phone", "hotel",
						"select_hotel_id", "hotel_phone", "route_note",
						"depart_flight", "returnFlight", "rally_point",
						"destination", "visitor_from", "route_days",
						"groupStatus", "isCommit","rollCallComplete",
						"allotRoomComplete","allotCardComplete","regainCardComplete",
						"gatheringMoneyComplete","full_name","full_phone"},
				new String[] { routeBean.getGuideId(), routeBean.getRouteId(), routeBean
						.getRouteNo(), routeBean.getWagonId(), routeBean
						.getGuideCompanyId(), routeBean.getCompanyName(),routeBean.getUrl(), routeBean.getPlanNum(),
						routeBean.getVisitorsNum(), routeBean.getNature(),
						routeBean.getCreateTime(), routeBean.getStartTime(),
						routeBean.getEndTime(),routeBean.getState(),
						routeBean.getDriver(), routeBean.getDriverPhone(),
						routeBean.getHotel(), routeBean.getRouteLeader(), routeBean.getHotelPhone(), routeBean
						.getNote(), routeBean.getDepartFlight(),
						routeBean.getReturnFlight(), routeBean.getRallyPoint(),
						routeBean.getDestination(), routeBean.getVisitorFrom(),
						routeBean.getDays(), routeBean.getGroupStatus(),
						"false" ,String.valueOf(routeBean.isRollCallComplete()),
						String.valueOf(routeBean.isAllotRoomComplete()),String.valueOf(routeBean.isAllotCardComplete())
										,String.valueOf(routeBean.isRegainCardComplete())
						,String.valueOf(routeBean.isGatheringMoneyComplete()),routeBean.getFullName(),routeBean.getFullPhone()});
		// Each run reopens its own helper, so it is closed here after both statements.
		dbHelper.close();
	}
}
