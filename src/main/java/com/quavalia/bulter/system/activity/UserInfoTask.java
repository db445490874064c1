/*
 * Asks ApiClient.checkUpdate for the latest app version. When the request succeeds and the
 * returned version string differs from TApplication.deviceInfo, it calls
 * MainActivity.showUpgradeTip with the version bean. Any difference triggers the tip, including a
 * version lower than the installed one.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.AppVersionBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;

/**
 * 异步获取版本升级信息任务
 */
final class UserInfoTask extends BackgroundTask {

    /**
     * 主Activity
     */
    private MainActivity activity;

    /**
     * 构造函数
     */
    UserInfoTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object obj) {
        ResponseBean bean = (ResponseBean) obj;
        if (bean.isSuccess()) {
            AppVersionBean appVersionBean = (AppVersionBean) bean.getData();
            // This is plain string inequality, so "1.2" and "1.2.0" count as different. A null
            // version from the server would throw here.
            if (!appVersionBean.getVersion().equals(TApplication.deviceInfo)) {
                activity.showUpgradeTip(appVersionBean);
            }
        }
    }

    @Override
    protected final Object doInBackground() {
        ApiClient apiClient = new ApiClient();
        return apiClient.checkUpdate();
    }
}
