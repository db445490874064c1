/*
 * Loads the stored route for the current guide on the executor pool behind a progress dialog.
 * onPrepare shows the dialog before the lookup runs. onResult hands the RouteBean to
 * JourneyActivity.showJourney and then closes the dialog.
 */
package com.quavalia.bulter.route.activity;

/**
 * 行程详情加载任务 — 显示加载弹窗，在后台线程读取行程详情
 */
final class RouteDetailLoadTask extends com.quavalia.bulter.system.util.BackgroundTask {
    private JourneyActivity activity;
    private cn.pedant.SweetAlert.SweetAlertDialog dialog;

    RouteDetailLoadTask(JourneyActivity activity, java.util.concurrent.ExecutorService pool,
                        cn.pedant.SweetAlert.SweetAlertDialog dialog) {
        super(pool);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected final void onPrepare() {
        dialog.show();
    }

    @Override
    protected final void onResult(Object result) {
        com.quavalia.bulter.route.bean.RouteBean bean = (com.quavalia.bulter.route.bean.RouteBean) result;
        // toString is called on the lookup result here, so a non-null RouteBean is needed for
        // showJourney and the dismiss to run.
        com.quavalia.bulter.system.util.LogUtils.debug("bean" + bean.toString());
        JourneyActivity.showJourney(activity, bean);
        dialog.dismiss();
    }

    @Override
    protected final Object doInBackground() {
        com.quavalia.bulter.system.util.TableDao tableDao = new com.quavalia.bulter.system.util.TableDao();
        // The stored route is looked up by the guide id from locationInfo.
        return com.quavalia.bulter.system.util.TableDao.getRouteBean(
                com.quavalia.bulter.system.interf.TApplication.locationInfo.getGuideId());
    }
}
