/*
 * Reloads the records of one data type for the current guide and RenderAccountActivity.accountId,
 * then refreshes only that type's page. doInBackground queries table_report_account through a
 * reopened DatabaseHelper, copies each row's columns into a ReportAccountBean in id order, and
 * closes the cursor and the database. onResult appends the rows to the activity's per-type lists
 * with the same type mapping as the full loader. It then gives the list for this loader's dataType
 * to the matching page.
 */
package com.quavalia.bulter.tally.activity;

import android.database.Cursor;

import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.tally.bean.ReportAccountBean;
import com.quavalia.bulter.tally.data.TallyDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

/** Load accounts from local db. */
final class ReportAccountsLoader extends BackgroundTask {
	private RenderAccountActivity activity;
	/**
	 * An integer string that is both the query's data_type argument and the key for which page
	 * onResult refreshes. Integer.valueOf throws if it is not numeric.
	 */
	private String dataType;

	ReportAccountsLoader(RenderAccountActivity activity,
			ExecutorService threadPool, String dataType) {
		super(threadPool);
		this.activity = activity;
		this.dataType = dataType;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object result) {
		// Rows are appended without clearing the activity's lists, so a page gets whatever its
		// list already held plus these rows.
		ArrayList<ReportAccountBean> results = (ArrayList<ReportAccountBean>) result;
		Iterator<ReportAccountBean> iter = results.iterator();
		while (iter.hasNext()) {
			ReportAccountBean report = iter.next();
			// The query filters on dataType, so the rows normally hit a single case. Type 3
			// overwrites currentRecord rather than collecting.
			switch (Integer.parseInt(report.getDataType())) {
			case 3:
				activity.currentRecord = report;
				break;

			case 4:
				activity.sceneryRecords.add(report);
				break;

			case 5:
				activity.hotelRecords.add(report);
				break;

			case 6:
				activity.otherRecords.add(report);
				break;

			case 7:
				activity.restaurantRecords.add(report);
				break;

			case 8:
				activity.shoppingRecords.add(report);
				break;

			case 9:
				activity.transportRecords.add(report);
				break;

			default:
				break;
			}
		}
		// 刷新显示数据
		switch (Integer.valueOf(dataType)) {
		case 4:
			activity.sceneryPage.setItems(activity.sceneryRecords);
			break;

		case 5:
			activity.hotelPage.setItems(activity.hotelRecords);
			break;

		case 6:
			activity.otherPage.setItems(activity.otherRecords);
			break;

		case 7:
			activity.restaurantPage.setItems(activity.restaurantRecords);
			break;

		case 8:
			activity.shoppingPage.setItems(activity.shoppingRecords);
			break;

		case 9:
			activity.transportPage.setRecords(activity.transportRecords);
			break;

		default:
			break;
		}
	}

	@Override
	protected final Object doInBackground() {
		new TallyDao();
		String routeId = RenderAccountActivity.accountId;
		// This method owns the returned helper and closes it at the end, after the cursor.
		DatabaseHelper db = DbCache.reopenDatabase();
		ArrayList<ReportAccountBean> result = new ArrayList<ReportAccountBean>();
		// The guide id, route id and data type are bound as selection arguments. Rows come back
		// ordered by id ascending.
		Cursor cursor = db.query("table_report_account", new String[] { "*" },
				"guide_id=? and route_id=? and data_type=? ",
				new String[] { TApplication.locationInfo.getGuideId(), routeId, dataType },
				null, null, "id asc", null);
		while (cursor.moveToNext()) {
			ReportAccountBean report = new ReportAccountBean();
			// Each column is looked up by name. getColumnIndex returns -1 for a missing column,
			// and getString then fails, so the table must have every column read here.
			report.setId(cursor.getString(cursor.getColumnIndex("id")));
			report.setDataType(cursor.getString(cursor.getColumnIndex("data_type")));
			report.setRouteId(cursor.getString(cursor.getColumnIndex("route_id")));
			report.setWagonNum(cursor.getString(cursor.getColumnIndex("wagon_num")));
			report.setGuideId(cursor.getString(cursor.getColumnIndex("guide_id")));
			report.setProvince(cursor.getString(cursor.getColumnIndex("province")));
			report.setCity(cursor.getString(cursor.getColumnIndex("city")));
			report.setElder60Counts(cursor.getString(cursor.getColumnIndex("elder60_num")));
			report.setElder70Counts(cursor.getString(cursor.getColumnIndex("elder70_num")));
			report.setAdultCounts(cursor.getString(cursor.getColumnIndex("adult_num")));
			report.setChildCounts(cursor.getString(cursor.getColumnIndex("children_num")));
			report.setStudentCounts(cursor.getString(cursor.getColumnIndex("student_num")));
			report.setFreeCounts(cursor.getString(cursor.getColumnIndex("free_num")));
			report.setElder60Price(cursor.getString(cursor.getColumnIndex("elder60_price")));
			report.setElder70Price(cursor.getString(cursor.getColumnIndex("elder70_price")));
			report.setAdultPrice(cursor.getString(cursor.getColumnIndex("adult_price")));
			report.setChildPrice(cursor.getString(cursor.getColumnIndex("children_price")));
			report.setStudentPrice(cursor.getString(cursor.getColumnIndex("student_price")));
			report.setAllaccompanyCounts(cursor.getString(cursor.getColumnIndex("all_accompany_num")));
			report.setName(cursor.getString(cursor.getColumnIndex("name")));
			report.setTime(cursor.getString(cursor.getColumnIndex("time")));
			report.setPercent(cursor.getString(cursor.getColumnIndex("percent")));
			report.setCard(cursor.getString(cursor.getColumnIndex("card")));
			report.setAverage(cursor.getString(cursor.getColumnIndex("shop_ave")));
			report.setShopTotal(cursor.getString(cursor.getColumnIndex("shop_total")));
			// Some column names differ from the bean names: bonus feeds bonusProportion, shop_ave
			// feeds average, and children_* feeds the child fields.
			report.setBonusProportion(cursor.getString(cursor.getColumnIndex("bonus")));
			report.setAwardTotal(cursor.getString(cursor.getColumnIndex("awardtotal")));
			report.setTel(cursor.getString(cursor.getColumnIndex("tel")));
			report.setDoubleroomCounts(cursor.getString(cursor.getColumnIndex("double_room_num")));
			report.setMultiroomCounts(cursor.getString(cursor.getColumnIndex("multi_room_num")));
			report.setBigroomCounts(cursor.getString(cursor.getColumnIndex("big_room_num")));
			report.setSipeiroomCounts(cursor.getString(cursor.getColumnIndex("sipei_room_num")));
			report.setCategory(cursor.getString(cursor.getColumnIndex("category")));
			report.setIshandup(cursor.getString(cursor.getColumnIndex("isHandUp")));
			report.setCounts(cursor.getString(cursor.getColumnIndex("counts")));
			report.setAmount(cursor.getString(cursor.getColumnIndex("amount")));
			report.setSignNum(cursor.getString(cursor.getColumnIndex("sign_num")));
			report.setMealPrice(cursor.getString(cursor.getColumnIndex("meal_price")));
			report.setPaytype(cursor.getString(cursor.getColumnIndex("paytype")));
			report.setPaperPaths(cursor.getString(cursor.getColumnIndex("paper_paths")));
			report.setPaperUrls(cursor.getString(cursor.getColumnIndex("paper_url")));
			report.setLocalPath(cursor.getString(cursor.getColumnIndex("LOCAL_PATH")));
			report.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
			result.add(report);
			LogUtils.debug("getReportAccounts33333333" + report.getDataType());
			LogUtils.debug("getReportAccounts33333333" + report.toString());
		}
		// The cursor is closed before the helper that produced it.
		cursor.close();
		db.close();
		return result;
	}

}
