/*
 * Loads every report-account record for the current RenderAccountActivity.accountId through
 * TallyDao in doInBackground, using the executor passed to the constructor. onResult receives that
 * list and sorts the records into the activity's per-type fields by their numeric data type. It
 * then asks the activity to refresh its pages.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.bean.ReportAccountBean;
import com.quavalia.bulter.tally.data.TallyDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

/** Load accounts from local db. */
final class AccountRecordsLoader extends BackgroundTask {
	private RenderAccountActivity activity;

	AccountRecordsLoader(RenderAccountActivity activity, ExecutorService threadPool) {
		super(threadPool);
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object result) {
		// The loaded list becomes recordList. The per-type lists below are only appended to, never
		// cleared first.
		activity.recordList = (ArrayList<ReportAccountBean>) result;
		Iterator<ReportAccountBean> iter = activity.recordList.iterator();
		while (iter.hasNext()) {
			ReportAccountBean report = iter.next();
			// getDataType must hold an integer string, or parseInt throws NumberFormatException.
			// Types 4 to 9 each go to their own list. For type 3 each record overwrites
			// currentRecord, so the last one wins. Any other value is skipped.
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
		activity.refreshPages();
	}

	@Override
	protected final Object doInBackground() {
		TallyDao tallyDao = new TallyDao();
		ArrayList<ReportAccountBean> result = tallyDao.getReportAccounts(RenderAccountActivity.accountId);
		return result;
	}
}
