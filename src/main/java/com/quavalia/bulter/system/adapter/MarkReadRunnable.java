/*
 * Sets is_read to "true" in table_message for one message_id, matching only rows still marked
 * "false", so rows already read are left untouched.
 */
package com.quavalia.bulter.system.adapter;

import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.TableDao;

final class MarkReadRunnable implements Runnable {
    private String messageId;

    MarkReadRunnable(MessageSwipeAdapter adapter, String messageId) {
        this.messageId = messageId;
    }

    public void run() {
        new TableDao();
        DbCache.reopenDatabase().update2(true, "table_message", new String[]{"is_read"}, new String[]{"true"},
                "is_read = ? and message_id = ?", new String[]{"false", messageId});
    }
}
