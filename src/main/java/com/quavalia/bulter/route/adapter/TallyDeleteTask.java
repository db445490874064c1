package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.tally.data.TallyDao;

/**
 * Passes the stored paths to TallyDao.updateTourguide when run. GroupDeleteTask and ListSaveTask
 * follow the same pattern.
 */
final class TallyDeleteTask implements Runnable {
    private String[] paths;

    TallyDeleteTask(SelectRouteAdapter adapter, String[] statusAndSteps) {
        this.paths = statusAndSteps;
    }

    @Override
    public final void run() {
        new TallyDao();
        TallyDao.updateTourguide(this.paths);
    }
}
