/*
 * Reads the guide status pair from TallyDao on the given executor and copies it into
 * TApplication.state and TApplication.errorCount.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

/**
 * 功能：加载导游状态
 */
final class LoadStatusTask extends BackgroundTask {

    LoadStatusTask(LoadingActivity loadingActivity, ExecutorService sExecutor) {
        super(sExecutor);
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        String status[] = (String[]) result;
        // Both values are set only when the second entry is non-empty; in that case both entries
        // must be integer text, and the array must hold at least two entries.
        if (!AppUtils.isEmpty(status[1])) {
            TApplication.errorCount = Integer.valueOf(status[1]);
            TApplication.state = Integer.valueOf(status[0]);
        }
    }

    @Override
    protected final Object doInBackground() {
        TallyDao dao = new TallyDao();
        return dao.getTourguide();
    }
}
