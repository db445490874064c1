/*
 * Fetches the advertisement list through ApiClient in doInBackground. onResult then reads the
 * returned ResponseBean. If the list is empty it shows a no-data toast; otherwise it shows an
 * AdvertisementDialog filled with the list. A failed response does nothing.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.view.AdvertisementDialog;
import common.AppUtils;

import java.util.ArrayList;

/**
 * 异步获取城市列表任务
 */
final class CityListTask extends BackgroundTask {

    /**
     * 主Activity
     */
    private MainActivity activity;

    /**
     * 构造函数
     */
    CityListTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object obj) {
        ResponseBean responseBean = (ResponseBean) obj;
        if (responseBean.isSuccess()) {
            // The data must be an ArrayList or the cast fails; its items are copied into a new
            // list that is handed to the dialog.
            ArrayList list = new ArrayList<>();
            list.addAll((ArrayList) responseBean.getData());
            if (list.size() == 0) {
                AppUtils.showToast(activity, activity.getString(R.string.swtich_city_no_tip));
            } else {
                //显示列表对话框
                AdvertisementDialog dialog = new AdvertisementDialog(activity);
                // The dialog is shown first and then given its items and dismiss listener.
                dialog.show();
                dialog.setAdvertisements(list);
                // When the dialog is dismissed, the listener restarts its auto-play.
                dialog.setOnDismissListener(new CityDialogDismissListener(this, dialog));
            }
        }
    }

    @Override
    protected final Object doInBackground() {
        ApiClient client = new ApiClient();
        return client.getAdvertisementList();
    }
}
