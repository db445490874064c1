/*
 * Handles a tap on a message row's delete action: it closes the row's swipe layout, then starts a
 * DeleteMessageTask for the message at the bound position.
 */
package com.quavalia.bulter.system.adapter;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.quavalia.bulter.system.interf.TApplication;

final class DeleteClickListener implements View.OnClickListener {
    private SwipeLayout swipeLayout;
    private MessageSwipeAdapter adapter;
    private int position;

    DeleteClickListener(MessageSwipeAdapter adapter, SwipeLayout swipeLayout, int position) {
        this.adapter = adapter;
        this.swipeLayout = swipeLayout;
        this.position = position;
    }

    public void onClick(View v) {
        swipeLayout.close();
        // The position was fixed when the row was bound, and that message's value3 is passed as
        // the id to delete.
        new DeleteMessageTask(adapter, TApplication.threadPool, adapter.messages.get(position).getValue3(), position);
    }
}
