/*
 * Saves the tourist-count edit in the background. doInBackground reads the owner's records and the
 * static route id, reopens the database, and deletes this guide's rows for the route with data
 * types 1, 2, 0 and 3. It then inserts one row per record and closes the helper.
 * TApplication.locationInfo and RenderAccountActivity.accountId must be set before the task runs;
 * onResult only unboxes the outcome.
 */
package com.quavalia.bulter.tally.view;

import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/*
 * 保存数据
 */
final class AccountSaveTask extends BackgroundTask {

	private AccountEditView owner;

	AccountSaveTask(AccountEditView owner, ExecutorService executor) {
		super(executor);
		this.owner = owner;
	}

	@Override
	protected void onPrepare() {

	}

	@Override
	protected void onResult(Object result) {
		((Boolean) result).booleanValue();
	}

	@Override
	protected Object doInBackground() {
		boolean result = false;

		// This list is read on the background thread; AccountEditView.saveAccount fills it before
		// building this task.
		ArrayList<ReportAccountBean> records = owner.records;
		String accountId = RenderAccountActivity.accountId;

		DatabaseHelper helper = DbCache.reopenDatabase();
		// 删除所有老数据，重新保存
		helper.delete2(false, 
					"table_report_account", 
					"guide_id=? and route_id=? and data_type=?  ",
							new String[] { TApplication.locationInfo.getGuideId(),
									accountId, "1" });
		helper.delete2(false, 
						 "table_report_account", 
						 "guide_id=? and route_id=? and data_type=?  ",
							new String[] { TApplication.locationInfo.getGuideId(),
									accountId, "2" });
		helper.delete2(false, 
						"table_report_account", 
						"guide_id=? and route_id=? and data_type=?  ",
							new String[] { TApplication.locationInfo.getGuideId(),
									accountId, "0" });
		// After these four deletes, no row of data type 0, 1, 2 or 3 remains for this guide and
		// route; only the records below are written back.
		helper.delete2(false, "table_report_account", "guide_id=? and route_id=? and data_type=?  ",
							new String[] { TApplication.locationInfo.getGuideId(), accountId, "3" });

		// Records are inserted in list order, and a false from insert2 does not stop the loop.
		for (int k = 0; k < records.size(); k++) {
			ReportAccountBean record = records.get(k);
			// key and value are paired by index, 42 entries each, so any column added or moved
			// must change both arrays at the same position.
			String key[] = new String[] {
					"data_type",
					"route_id",
					"wagon_num",
					"guide_id",
					"province",
					"city",
					"elder60_num",
					"elder70_num",
					"adult_num",
					"children_num",
					"student_num",
					"free_num",
					"elder60_price",
					"elder70_price",
					"adult_price",
					"children_price",
					"student_price",
					"all_accompany_num",
					"name",
					"time",
					"percent",
					"card",
					"tel",
					"double_room_num",
					"multi_room_num",
					"big_room_num",
					"sipei_room_num",
					"category",
					"isHandUp",
					"counts",
					"amount",
					"sign_num",
					"meal_price",
					"paytype",
					"shop_ave",
					"shop_total",
					"awardtotal",
					"bonus",
					"paper_paths",
					"paper_url",
					"LOCAL_PATH",
					"remarks" };
			String value[] = new String[] { 
					record.getDataType(),
					record.getRouteId(),
					record.getWagonNum(),
					record.getGuideId(),
					record.getProvince(),
					record.getCity(),
					record.getElder60Counts(),
					record.getElder70Counts(),
					record.getAdultCounts(),
					record.getChildCounts(),
					record.getStudentCounts(),
					record.getSipeiroomCounts(),
					record.getElder60Price(),
					record.getElder70Price(),
					record.getAdultPrice(),
					record.getChildPrice(),
					record.getStudentPrice(),
					record.getAllaccompanyCounts(),
					record.getName(),
					record.getTime(),
					record.getPercent(),
					record.getCard(),
					record.getTel(),
					record.getDoubleroomCounts(),
					record.getMultiroomCounts(),
					record.getBigroomCounts(),
					record.getCategory(),
					record.getCategory2(),
					record.getIshandup(),
					record.getCounts(),
					record.getAmount(),
					record.getSignNum(),
					record.getMealPrice(),
					record.getPaytype(),
					record.getAverage(),
					record.getShopTotal(),
					record.getAwardTotal(),
					record.getBonusProportion(),
					record.getPaperPaths(),
					record.getPaperUrls(),
					record.getLocalPath(),
					record.getRemarks()
			};
			// 保存
			result = helper.insert2(false,
									"table_report_account",
									key,
									value);
		}

		// result holds only the last insert's outcome, so an empty records list returns false even
		// though the deletes ran.
		helper.close();
		return result;
	}

}
