/*
 * Reads unread messages from the local TableDao on the given thread pool. It shows the title-bar
 * badge when at least one message exists and hides it otherwise.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * 异步获取未读信息
 */
final class ItemPresenceTask extends BackgroundTask {
    /**
     * 主Activity
     */
    private MainActivity activity;

    /**
     * 构造函数
     */
    ItemPresenceTask(MainActivity mainActivity, ExecutorService fixedThreadPool) {
        super(fixedThreadPool);
        this.activity = mainActivity;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object obj) {
        ArrayList list = new ArrayList<>();
        // The result must be an ArrayList or the cast fails. An empty list hides the badge, and
        // one or more items show it.
        list.addAll((ArrayList) obj);
        if (list.size() > 0) {
            activity.titleView.setBadgeVisible(true);
        } else {
            activity.titleView.setBadgeVisible(false);
        }
    }

    @Override
    protected final Object doInBackground() {
        TableDao tableDao = new TableDao();
        return tableDao.getUnreadMessages();
    }

}
