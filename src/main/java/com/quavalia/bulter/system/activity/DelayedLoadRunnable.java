/*
 * Wraps a call to LoadingActivity.loadSettings in a Runnable, so the load happens whenever the
 * holder of this object runs it.
 */
package com.quavalia.bulter.system.activity;

/**
 * 功能：执行加载
 */
final class DelayedLoadRunnable implements Runnable {

    private LoadingActivity activity;

    /**
     * 构造函数
     *
     * @param activity Activity
     */
    DelayedLoadRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadSettings();
    }
}
