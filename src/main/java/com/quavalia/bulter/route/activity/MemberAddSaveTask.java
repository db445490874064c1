/*
 * Inserts a new member row into the local table_member table in the background, then reports the
 * result to the calling screen. onPrepare shows the wait dialog. doInBackground writes the row and
 * reads back last_insert_rowid() as a string. When onResult gets a non-empty string, it stores it
 * on the member, raises the route's visitor count by one and saves that count, then returns the
 * member to the caller with RESULT_OK and finishes. The same dialog is dismissed in both outcomes.
 */
package com.quavalia.bulter.route.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;
import common.AppUtils;

import java.util.concurrent.ExecutorService;

/**
 * 新增成员
 */
final class MemberAddSaveTask extends BackgroundTask {

	private SweetAlertDialog dialog;
	private MemberAddActivity activity;
	private MemberBean visitor;

	MemberAddSaveTask(MemberAddActivity activity, ExecutorService backService,
			SweetAlertDialog dialog, MemberBean visitor) {
		super(backService);
		this.activity = activity;
		this.dialog = dialog;
		this.visitor = visitor;
	}

	@Override
	protected final void onPrepare() {
		dialog.setTitleText(activity.getString(R.string.text_wait));
		// Tapping outside cannot close the dialog, so it stays up until onResult dismisses it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	protected final void onResult(Object result) {
		String id = (String) result;
		if (!AppUtils.isEmpty(id)) {
			// The new row id goes into the memberPhone field. MemberUpdateDbTask later matches the
			// row's id column against getMemberPhone, so this value is what links later edits to
			// this row.
			visitor.setMemberPhone(id);

			String visitorNumStr = TApplication.routeManager.getVisitorsNum();
			// The count is kept as a string on routeManager, so it is parsed, incremented and
			// written back; for example, "12" becomes "13". A non-numeric value makes parseInt
			// throw here.
			int visitorsNum = Integer.parseInt(visitorNumStr);
			visitorsNum++;

			TApplication.routeManager.setVisitorsNum(visitorsNum + "");
			new TableDao().updateRollListStatus(TApplication.routeManager);

			Intent intent = new Intent();
			// The member is sent back under the text_data key, and the caller reads it in its
			// activity result callback.
			intent.putExtra(activity.getString(R.string.text_data), visitor);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			AppUtils.showToast(activity,
					activity.getString(R.string.msg_submit_succ));
		} else {
			AppUtils.showToast(activity,
					activity.getString(R.string.msg_submit_fail));
		}
		dialog.dismiss();
	}

	@Override
	protected final Object doInBackground() {
		new TableDao();
		// Each run reopens the database through DbCache and closes it before returning.
		DatabaseHelper db = DbCache.reopenDatabase();
		// The column array and the value array line up by index. All 32 names and 32 getters must
		// stay in the same order; note that guide_id takes getPhoneNumber.
		db.insert2(false, "table_member",
				new String[] { "guide_id", "route_id", "wagon_num", "member_id", "tourist_relation_id",
						"tourist_relation_is_one_room", "name", "idcard", "sex", "getsite", "tel", "agencyfund",
						"rollCallStatus", "membergroup", "roomNum", "regainCardStatus", "sendCardStatus",
						"sendRoomStatus", "agencyfundStatus", "payment", "payexplain", "company_name", "position",
						"submitter", "remarks", "relation_id", "relation_note", "money_receipt", "account_paid",
						"route_visitors_hotel_id", "visitor_group_id", "visitor_group_name" },
				new String[] { visitor.getPhoneNumber(), visitor.getRouteId(), visitor.getWagonNum(),
						visitor.getMemberId(), visitor.getTouristRelationId(), visitor.getTouristRelationIsOneRoom(),
						visitor.getName(), visitor.getIdCard(), visitor.getSex(), visitor.getGetSite(),
						visitor.getTel(), visitor.getAgencyFund(), visitor.getRollCallStatus(),
						visitor.getMemberGroup(), visitor.getRoomNum(), visitor.getRegainCardStatus(),
						visitor.getSendCardStatus(), visitor.getSendRoomStatus(), visitor.getAgencyFundStatus(),
						visitor.getPayment(), visitor.getPayExplain(), visitor.getCompanyName(),
						visitor.getPosition(), visitor.getSubmitter(), visitor.getRemarks(),
						visitor.getRelationId(), visitor.getRelationNote(), visitor.getMoneyReceipt(),
						visitor.getAccountPaid(), visitor.getRouteVisitorsHotelId(), visitor.getVisitorGroupId(),
						visitor.getVisitorGroupName() });
		// 查询刚插入记录的行号
		Cursor cursor = db.query("table_member", new String[] { "last_insert_rowid()" }, "", null, null,
				null, null, null);
		// In SQLite, last_insert_rowid() is per connection, so it is read on the same handle that
		// did the insert. Because the query selects from table_member, it yields one identical row
		// per member, and only the first is read. "-1" is returned when no row comes back.
		String id = cursor.moveToFirst() ? cursor.getString(0) : "-1";
		cursor.close();
		db.close();
		return id;
	}

}
