/*
 * Writes a member's edited fields back to its local table_member row in the background, then
 * returns the member to the calling activity. doInBackground updates 19 columns of the row whose
 * guide_id equals the member's phoneNumber and whose id equals its memberPhone, and returns the
 * Boolean from update2. When that Boolean is true, onResult finishes with RESULT_OK and passes the
 * member under text_data. When it is false, onResult only shows a failure toast and leaves the
 * screen open.
 */
package com.quavalia.bulter.route.activity;

import android.app.Activity;
import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;
import common.AppUtils;

import java.util.concurrent.ExecutorService;

final class MemberUpdateDbTask extends BackgroundTask {

	private MemberAddActivity activity;
	private MemberBean visitor;

	MemberUpdateDbTask(MemberAddActivity activity, ExecutorService backService,
			MemberBean visitor) {
		super(backService);
		this.activity = activity;
		this.visitor = visitor;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object result) {
		Boolean success = (Boolean) result;
		if (success) {
			Intent intent = new Intent();
			intent.putExtra(activity.getString(R.string.text_data), visitor);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			AppUtils.showToast(activity,
					activity.getString(R.string.msg_save_succ));
		} else {
			AppUtils.showToast(activity,
					activity.getString(R.string.msg_save_fail));
		}
	}

	@Override
	protected final Object doInBackground() {
		new TableDao();
		DatabaseHelper db = DbCache.reopenDatabase();
		// Names and values pair by index. Identity columns such as guide_id, route_id and
		// member_id are not in the list, so they keep their inserted values. The id=? condition is
		// matched against memberPhone, which MemberAddSaveTask filled with the inserted row id.
		boolean result = db.update2(false, "table_member",
				new String[] { "rollCallStatus", "membergroup", "roomNum", "regainCardStatus", "sendCardStatus",
						"sendRoomStatus", "agencyfundStatus", "payment", "payexplain", "name", "sex", "tel",
						"agencyfund", "submitter", "getsite", "idcard", "company_name", "position", "remarks" },
				new String[] { visitor.getRollCallStatus(), visitor.getMemberGroup(), visitor.getRoomNum(),
						visitor.getRegainCardStatus(), visitor.getSendCardStatus(), visitor.getSendRoomStatus(),
						visitor.getAgencyFundStatus(), visitor.getPayment(), visitor.getPayExplain(),
						visitor.getName(), visitor.getSex(), visitor.getTel(), visitor.getAgencyFund(),
						visitor.getSubmitter(), visitor.getGetSite(), visitor.getIdCard(), visitor.getCompanyName(),
						visitor.getPosition(), visitor.getRemarks() },
				"guide_id=? and id=?",
				new String[] { visitor.getPhoneNumber(), visitor.getMemberPhone() });
		// The handle from reopenDatabase is closed before the result is returned.
		db.close();
		return result;
	}

}
