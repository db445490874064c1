/*
 * When run, saves a route's roll-list status through TableDao.updateRollListStatus. Only the route
 * is kept, for use on whichever thread runs this.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.util.TableDao;

final class RegainRoomCardSaveRunnable implements Runnable {

    private RouteBean route;

    RegainRoomCardSaveRunnable(RegainRoomCardActivity roomCardActivity,
            RouteBean route) {
        this.route = route;
    }

    @Override
    public final void run() {
        new TableDao().updateRollListStatus(route);
    }
}
