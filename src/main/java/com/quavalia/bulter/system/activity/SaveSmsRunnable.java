/*
 * Stores a batch of message texts in table_sms, one row each, with every row marked
 * ConfigBean.STATUS_NO.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.route.bean.ConfigBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.tally.data.TallyDao;

/**
 * 功能：保存短信内容
 */
final class SaveSmsRunnable implements Runnable {

    private String[] messages;

    /**
     * 构造函数
     *
     * @param context Context
     * @param messages 短信内容
     */
    SaveSmsRunnable(GuideActivity context, String[] messages) {
        this.messages = messages;
    }

    @Override
    public final void run() {
        new TallyDao();
        String[] messages = this.messages;
        // One database open covers the whole loop and is closed after the last insert; an empty
        // array opens and closes without writing, and the array must not be null.
        DatabaseHelper helper = DbCache.reopenDatabase();
        String[] columns = {"status", "message_content"};
        for (int i = 0; i < messages.length; i++) {
            helper.insert2(false, "table_sms", columns, new String[]{ConfigBean.STATUS_NO, messages[i]});
        }
        helper.close();
    }
}
