/*
 * Loads the guide's members through TableDao and hands them to CallTheRollActivity. The list
 * returned by doInBackground comes back in onResult, which replaces allVisitors, resets the
 * selection to every loaded member, then asks the activity to classify and refresh.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

final class CallTheRollLoadTask extends BackgroundTask {

    private CallTheRollActivity activity;

    CallTheRollLoadTask(CallTheRollActivity activity, ExecutorService threadPool) {
        super(threadPool);
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object object) {
        // The cast relies on getGuideMembers returning an ArrayList of MemberBean.
        @SuppressWarnings("unchecked")
        ArrayList<MemberBean> datas = (ArrayList<MemberBean>) object;
        activity.allVisitors.clear();
        activity.allVisitors.addAll(datas);

        // Filled after allVisitors is replaced, so the selection copies the new contents rather
        // than the old ones.
        activity.selectedVisitors.clear();
        activity.selectedVisitors.addAll(activity.allVisitors);

        CallTheRollActivity.classifyAndRefresh(activity);
    }

    @Override
    protected final Object doInBackground() {
        TableDao visitorDao = new TableDao();
        return visitorDao.getGuideMembers();
    }
}
