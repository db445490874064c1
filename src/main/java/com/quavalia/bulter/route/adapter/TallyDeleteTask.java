package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.tally.data.TallyDao;

/**
 * Passes the stored status and steps to TallyDao.updateTourguide when run. GroupDeleteTask and ListSaveTask
 * follow the same pattern.
 */
final class TallyDeleteTask implements Runnable {
    private String[] statusAndSteps;

    TallyDeleteTask(SelectRouteAdapter adapter, String[] statusAndSteps) {
        this.statusAndSteps = statusAndSteps;
    }

    @Override
    public final void run() {
        new TallyDao();
        TallyDao.updateTourguide(this.statusAndSteps);
    }
}
