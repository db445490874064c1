/*
 * Loads guide members from TableDao on the given thread pool, replaces the contents of the shared
 * TApplication.routeList with them, and only then opens MsmEditActivity, so the list is filled
 * before that screen starts.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.route.activity.MsmEditActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;
import common.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * 异步加载行程信息列表
 */
final class LoadEditListTask extends BackgroundTask {

    /*
     * 主Activity
     */
    private MainActivity activity;

    /**
     * 构造函数
     *
     * @param mainActivity    主Activity
     * @param fixedThreadPool 线程池
     */
    LoadEditListTask(MainActivity mainActivity, ExecutorService fixedThreadPool) {
        super(fixedThreadPool);
        this.activity = mainActivity;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object obj) {
        // Clearing and refilling keeps the same list object, so every holder of
        // TApplication.routeList sees the new items. An empty result leaves the list empty, but
        // the editor still opens.
        TApplication.routeList.clear();
        TApplication.routeList.addAll((ArrayList) obj);
        AppUtils.startActivity(activity, MsmEditActivity.class);
    }

    @Override
    protected final Object doInBackground() {
        TableDao tableDao = new TableDao();
        return tableDao.getGuideMembers();
    }

}
