/*
 * Deletes one message through TableDao in a BackgroundTask and then updates the adapter's shared
 * list. The constructor captures the message object. doInBackground returns the result of
 * deleteMessage, and onResult removes the captured object, refreshes the adapter and shows a
 * success or failure toast.
 */
package com.quavalia.bulter.system.adapter;

import java.util.concurrent.ExecutorService;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;

import common.AppUtils;

final class DeleteMessageTask extends BackgroundTask {
    private MessageSwipeAdapter adapter;
    private String messageId;
    private Object message;

    DeleteMessageTask(MessageSwipeAdapter adapter, ExecutorService service, String messageId, int position) {
        super(service);
        this.adapter = adapter;
        this.messageId = messageId;
        // Keeping the object rather than the index lets onResult remove it with
        // List.remove(Object), even if the list shifted meanwhile.
        this.message = adapter.messages.get(position);
    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void onResult(Object result) {
        // The result must be a non-null Boolean; the cast and the unboxing throw otherwise.
        boolean success = (Boolean) result;
        if (success) {
            adapter.messages.remove(message);
            adapter.notifyDataSetChanged();
            AppUtils.showToast(adapter.context, adapter.context.getString(R.string.delete_notice_success));
        } else {
            AppUtils.showToast(adapter.context, adapter.context.getString(R.string.delete_notice_failure));
        }
    }

    @Override
    protected Object doInBackground() {
        new TableDao();
        return TableDao.deleteMessage(messageId);
    }
}
