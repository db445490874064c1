/*
 * A Runnable that, each time it runs, calls MainActivity.refreshRouteTime with the activity given
 * at construction.
 */
package com.quavalia.bulter.system.activity;

/**
 * 刷新任务
 *
 */
final class MainRefreshTask implements Runnable {
    private MainActivity mainActivity;

    MainRefreshTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        // 刷新数据
        MainActivity.refreshRouteTime(this.mainActivity);
    }
}
