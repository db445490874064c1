/*
 * Writes a guide status and step value as a row in table_tourguide, opening the database for the
 * write and closing it afterwards.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.tally.data.TallyDao;

/**
 * 功能：保存导游状态
 */
final class SaveGuideStatusRunnable implements Runnable {

    private String status;

    private String guideSteps;

    /**
     * 构造函数
     *
     * @param context Context
     * @param status 状态
     * @param guideSteps 步骤
     */
    SaveGuideStatusRunnable(GuideActivity context, String status, String guideSteps) {
        this.status = status;
        this.guideSteps = guideSteps;
    }

    @Override
    public final void run() {
        new TallyDao();
        // Each run reopens the database and closes it after its one insert; the GuideActivity
        // argument is not kept.
        DatabaseHelper helper = DbCache.reopenDatabase();
        helper.insert2(false, "table_tourguide", new String[]{"status", "guide_steps"},
                new String[]{this.status, this.guideSteps});
        helper.close();
    }
}
