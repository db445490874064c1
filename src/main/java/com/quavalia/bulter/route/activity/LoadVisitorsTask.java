/*
 * Loads the guide's members for AppendVisitorGroupActivity behind a progress dialog. The dialog is
 * shown in onPrepare, the list is read through TableDao in doInBackground, and onResult swaps it
 * into the activity, sorts it by name, rebuilds the adapter's index and redraws before dismissing
 * the dialog.
 */
package com.quavalia.bulter.route.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.MemberNameComparator;
import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;

final class LoadVisitorsTask extends BackgroundTask {

    private AppendVisitorGroupActivity activity;
    /**
     * Supplied by the caller; this task only shows and dismisses it.
     */
    private SweetAlertDialog dialog;

    LoadVisitorsTask(AppendVisitorGroupActivity activity, ExecutorService threadPool, SweetAlertDialog dialog) {
        super(threadPool);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected final void onPrepare() {
        dialog.show();
    }

    @Override
    protected final void onResult(Object object) {
        @SuppressWarnings("unchecked")
        ArrayList<MemberBean> datas = (ArrayList<MemberBean>) object;
        activity.visitors.clear();
        activity.visitors.addAll(datas);
        // Sorting must come before buildIndex so the letter-to-position map that
        // SearchIndexListener scrolls with matches the order the list actually shows.
        Collections.sort(activity.visitors, new MemberNameComparator());
        activity.adapter.buildIndex();
        activity.adapter.notifyDataSetChanged();
        // Dismissed only here, so the dialog stays up until the result has been applied.
        dialog.dismiss();
    }

    @Override
    protected final Object doInBackground() {
        TableDao dao = new TableDao();
        return dao.getGuideMembers();
    }
}
