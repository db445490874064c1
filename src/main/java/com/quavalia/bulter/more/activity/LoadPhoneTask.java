/*
 * Loads the phone list for a keyword in the background while a loading dialog is shown, then
 * refreshes the activity's list. onPrepare titles and shows the dialog, and doInBackground calls
 * the activity's api service with an empty first argument and the keyword. onResult dismisses the
 * dialog and, on success, replaces the activity's phones with the returned list sorted by
 * ChineseNameComparator before rebuilding the adapter index and refreshing the view.
 */
package com.quavalia.bulter.more.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.bean.TelBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.ChineseNameComparator;

import java.util.ArrayList;
import java.util.Collections;

final class LoadPhoneTask extends BackgroundTask {
    private CommonPhoneActivity activity;
    private SweetAlertDialog dialog;
    private String keyword;

    LoadPhoneTask(CommonPhoneActivity activity, SweetAlertDialog dialog, String keyword) {
        this.activity = activity;
        this.dialog = dialog;
        this.keyword = keyword;
    }

    @Override
    protected final void onPrepare() {
        dialog.setTitleText(activity.getString(R.string.loading));
        // Touches outside do not close the dialog, so it stays up until onResult dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected final Object doInBackground() {
        return activity.apiService.getPhoneList("", keyword);
    }

    @Override
    protected final void onResult(Object data) {
        ResponseBean response = (ResponseBean) data;
        // Dismissed before the success check so the dialog closes on failure too; on failure the
        // old phone list is left as it was.
        dialog.dismiss();
        if (response.isSuccess()) {
            activity.phones.clear();
            ArrayList<TelBean> datas = (ArrayList<TelBean>) response.getData();
            activity.phones.addAll(datas);
            ChineseNameComparator cnc = new ChineseNameComparator();
            Collections.sort(activity.phones, cnc);
            // buildIndex runs after the sort and before the refresh, so it sees the sorted list.
            activity.adapter.buildIndex();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
