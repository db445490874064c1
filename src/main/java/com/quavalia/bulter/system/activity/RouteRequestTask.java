/*
 * Loads the current guide's route from the local TableDao on the given thread pool while a
 * progress dialog is shown. onPrepare shows the dialog, and onResult dismisses it before acting. A
 * found RouteBean becomes TApplication.routeManager, marks the app initialized, reloads the route
 * items, starts the query task with the route and company ids, and shows the route. A null result
 * clears both globals and shows the empty route state.
 */
package com.quavalia.bulter.system.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.TableDao;

import java.util.concurrent.ExecutorService;

/**
 * 异步请求行程信息
 */
final class RouteRequestTask extends BackgroundTask {

    /*
     * 主Activity
     */
    private MainActivity activity;
    /*
     * 进度框
     */
    private SweetAlertDialog progressDialog;

    /**
     * 构造函数
     *
     * @param fixedThreadPool 线程池
     * @param mainActivity    主Activity
     * @param progressDialog  进度框
     */
    RouteRequestTask(MainActivity mainActivity, ExecutorService fixedThreadPool, SweetAlertDialog progressDialog) {
        super(fixedThreadPool);
        this.activity = mainActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    protected final void onPrepare() {
        progressDialog.setTitleText(activity.getString(R.string.route_info_load_tip));
        // Touches outside the dialog cannot close it, so it stays up until onResult dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    protected final void onResult(Object obj) {
        LogUtils.debug("requestRouteBean after=====>");
        RouteBean bean = (RouteBean) obj;
        // The dialog is dismissed before the null check, so it closes in both outcomes.
        progressDialog.dismiss();
        if (bean != null) {
            // The globals are set before any activity method below is called.
            TApplication.routeManager = bean;
            TApplication.initialized = true;
            activity.loadRouteItems();
            MainActivity.startQueryTask(activity, bean.getRouteId(), bean.getGuideCompanyId());
            MainActivity.showRouteInfo(activity, bean);
        } else {
            TApplication.routeManager = null;
            TApplication.initialized = false;
            MainActivity.showRouteInfo(activity, null);
        }
    }

    @Override
    protected final Object doInBackground() {
        LogUtils.debug("requestRouteBean AsynTask=====>");
        TableDao tableDao = new TableDao();
        // The route is looked up by the guide id held in TApplication.locationInfo.
        return tableDao.getRouteBean(TApplication.locationInfo.getGuideId());
    }

}
