/*
 * Counts the table_member rows that belong to the current guide and posts that count to
 * mainActivity.handler as message 10, on whichever thread runs it.
 */
package com.quavalia.bulter.system.activity;

import android.database.Cursor;

import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;

import common.AppUtils;

/**
 * 计算人数任务
 *
 */
final class MemberCountTask implements Runnable{
    private MainActivity mainActivity;

    /**
     * 构造器
     */
    MemberCountTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }


    @Override
    public final void run() {

        //查询当前导游的成员总数
        new TableDao();
        DatabaseHelper db = DbCache.reopenDatabase();
        // Every column is selected, but only the row count is used; the guide id is read from
        // TApplication.locationInfo when the task runs.
        Cursor cursor = db.query("table_member", new String[]{"*"}, "guide_id= ?",
                new String[]{TApplication.locationInfo.getGuideId()}, null, null, "id desc", null);
        int count = cursor.getCount();
        // The count is copied out first, and then the cursor is closed before the database.
        cursor.close();
        db.close();
        // 发送消息
        AppUtils.sendMessage(mainActivity.handler, 10, Integer.valueOf(count));
    }
}
