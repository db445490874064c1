/*
 * Opens the detail screen for a tapped message row and marks the message read both in storage and
 * in the list shown.
 */
package com.quavalia.bulter.system.adapter;

import android.os.Bundle;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.MessageDetailActivity;
import com.quavalia.bulter.system.executor.TaskExecutor;

import common.AppUtils;

import java.io.Serializable;

final class DetailClickListener implements View.OnClickListener {
    private SwipeLayout swipeLayout;
    private MessageSwipeAdapter adapter;
    private int position;

    DetailClickListener(MessageSwipeAdapter adapter, SwipeLayout swipeLayout, int position) {
        this.adapter = adapter;
        this.swipeLayout = swipeLayout;
        this.position = position;
    }

    public void onClick(View v) {
        swipeLayout.close();
        // MarkReadRunnable updates the stored row through TaskExecutor, separately from the
        // in-memory update below.
        TaskExecutor.execute(new MarkReadRunnable(adapter, adapter.messages.get(position).getValue3()));
        Bundle bundle = new Bundle();
        // The InfoBean is cast to Serializable, so it must implement that interface or this line
        // throws ClassCastException.
        bundle.putSerializable(adapter.context.getString(R.string.intent_msgbase), (Serializable) adapter.messages.get(position));
        AppUtils.startActivity(adapter.context, MessageDetailActivity.class, bundle);
        // Setting value12 to "true" makes fillValues draw the row as read after the refresh,
        // without reloading the list.
        adapter.messages.get(position).setValue12("true");
        adapter.notifyDataSetChanged();
    }
}
