/*
 * Loads every record for the current accountId through TallyDao, then opens ReportPreviewActivity.
 * It passes the records as JSON, a total summed from five pages, the account id, the guide name
 * and the type-9 records as their own list. The total comes from the pages' current state, not
 * from the records just loaded.
 */
package com.quavalia.bulter.tally.activity;

import android.os.Bundle;
import android.text.TextUtils;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.bean.ReportAccountBean;
import com.quavalia.bulter.tally.data.TallyDao;
import com.quavalia.bulter.tally.util.TallyJsonBuilder;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/** Load accounts from local db. */
final class ReportPreviewLoader extends BackgroundTask {
	private RenderAccountActivity activity;

	ReportPreviewLoader(RenderAccountActivity activity, ExecutorService threadPool) {
		super(threadPool);
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object result) {
		ArrayList<ReportAccountBean> dateList = (ArrayList<ReportAccountBean>) result;
		ArrayList<ReportAccountBean> transports = new ArrayList<ReportAccountBean>();
		ArrayList<ReportAccountBean> records = dateList;
		for(int i = 0; i < records.size(); i++) {
			ReportAccountBean report = records.get(i);
			// TextUtils.equals accepts a null data type, and such a record is not collected.
			if(TextUtils.equals(report.getDataType(), "9")) {
				transports.add(records.get(i));
			}
		}
		// The JSON of all loaded records stays on the activity as startDate after this call.
		activity.startDate = new TallyJsonBuilder().toJson(dateList);
		// Hotel and restaurant contribute getTotalAmount and the other three getTotal. The
		// transport page is not summed. Example: totals 100, 50, 0, 30 and 20 give 200, turned
		// into text in the numeric type's string form.
		activity.endDate = "" + (activity.hotelPage.getTotalAmount() + activity.restaurantPage.getTotalAmount() +
				activity.otherPage.getTotal() + activity.sceneryPage.getTotal() + activity.shoppingPage.getTotal());
		Bundle b = new Bundle();
		// Under the flag_money key goes the total, and under flag_report the JSON.
		b.putString(activity.getString(R.string.flag_money), activity.endDate);
		b.putString(activity.getString(R.string.flag_report), activity.startDate);
		b.putString(activity.getString(R.string.flag_allor_id), RenderAccountActivity.accountId);
		b.putString(activity.getString(R.string.flag_guide_name), activity.guideName);
		// The transport list goes into the bundle as a Serializable ArrayList.
		b.putSerializable(activity.getString(R.string.flag_results), transports);
		AppUtils.startActivity(activity, ReportPreviewActivity.class, b);
	}

	@Override
	protected final Object doInBackground() {
		TallyDao tallyDao = new TallyDao();
		ArrayList<ReportAccountBean> result = tallyDao.getReportAccounts(RenderAccountActivity.accountId);
		return result;
	}
}
