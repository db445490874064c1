/*
 * Copies the start time held in TApplication.routeManager into the start_time column of every
 * table_rolllist row for that route's guide. The constructor stores nothing. Each run reopens the
 * database and closes it afterwards.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;

final class RollListResetTask implements Runnable {
    RollListResetTask(MainActivity mainActivity) {
    }

    @Override
    public final void run() {
        // 更新当前导游路线的开始时间
        new TableDao();
        RouteBean routeBean = TApplication.routeManager;
        DatabaseHelper db = DbCache.reopenDatabase();
        db.update2(false,
                "table_rolllist", new String[]{"start_time"}, new String[]{routeBean.getStartTime()},
                "guide_id=?",
                new String[]{routeBean.getGuideId()});
        db.close();
    }
}
