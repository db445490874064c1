/*
 * Applies roll-call updates to CallTheRollActivity by message code. Code 1 updates one member from
 * arg1, arg2 and the MemberBean in obj. Code 2 refreshes everything and gives the Integer in obj
 * to all four lists as their tab index. Code 3 only re-evaluates the author button, and code 4
 * rebuilds the classified lists and counts. Each handled code ends with switchAuthorButton, and
 * unknown codes do nothing.
 */
package com.quavalia.bulter.route.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.LogUtils;

final class RollHandler extends Handler {

    private CallTheRollActivity activity;

    /**
     * Uses the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates it; that thread must already have a Looper.
     */
    RollHandler(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                LogUtils.debug("arg1=>" + message.arg1 + " ;arg2=>" + message.arg2);
                CallTheRollActivity.updateMemberState(activity, message.arg1, message.arg2, (MemberBean) message.obj);
                activity.switchAuthorButton();
                break;
            case 2:
                // obj must be an Integer here; a null or any other type fails on the cast or the
                // unboxing.
                int count = (Integer) message.obj;
                // refreshAll runs before each list gets the tab index and refreshes, so all four
                // lists redraw against refreshed data.
                activity.refreshAll();
                activity.allListView.setTabIndex(count);
                activity.allListView.refresh();
                activity.doneListView.setTabIndex(count);
                activity.doneListView.refresh();
                activity.otherListView.setTabIndex(count);
                activity.otherListView.refresh();
                activity.doingListView.setTabIndex(count);
                activity.doingListView.refresh();
                activity.switchAuthorButton();
                break;
            case 3:
                LogUtils.debug(" WHAT_NOTIFY_DATA_CHANGE ");
                activity.switchAuthorButton();
                break;
            case 4:
                LogUtils.debug(" WHAT_NOTIFY_DATA_CHANGE ");
                CallTheRollActivity.makeClassifyList(activity);
                activity.updateCounts();
                activity.switchAuthorButton();
                break;
            default:
                break;
        }
    }
}
