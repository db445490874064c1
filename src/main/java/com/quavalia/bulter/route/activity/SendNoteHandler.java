/*
 * Passes messages on to SendNoteActivity by msg.what. 1 updates one member's status from arg1,
 * arg2 and a MemberBean. 5 and 6 check or uncheck the select-all box and set the matching text. 2
 * refreshes and moves every list to one tab. 3 only tells the lists their data changed. Other
 * codes are ignored.
 */
package com.quavalia.bulter.route.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.LogUtils;

final class SendNoteHandler extends Handler {

	private SendNoteActivity activity;

	SendNoteHandler(SendNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			LogUtils.debug("arg1=>"+msg.arg1+" ;arg2=>"+msg.arg2);
			activity.updateMemberStatus(msg.arg1,msg.arg2, (MemberBean) msg.obj);
			break;
		case 5:
			activity.selectAllBox.setChecked(true);
			activity.selectAllBox.setText(activity.getString(R.string.AppUtils_070));
			break;

		case 6:
			activity.selectAllBox.setChecked(false);
			activity.selectAllBox.setText(activity.getString(R.string.AppUtils_069));
			break;
		case 2:
			activity.refreshLists();
			// msg.obj must be an Integer tab index. It is applied to all four lists before the
			// final notify.
			int mm = (Integer) msg.obj;
			activity.refreshLists();
			activity.listAll.setTabPosition(mm);
			activity.listOne.setTabPosition(mm);
			activity.listThree.setTabPosition(mm);
			activity.listTwo.setTabPosition(mm);
			activity.notifyAllDataChange();
			break;
		case 3:
			LogUtils.debug(" WHAT_NOTIFY_DATA_CHANGE ");
			activity.notifyAllDataChange();
			break;
		default:
			break;
		}
	}
}
