/*
 * Drives the letter hint of the roster search bar. onAction hides the hint. onActionWithValue
 * shows the value and, if the adapter's indexMap has that key, scrolls the list to the stored
 * position; an unknown key only updates the hint.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

import com.quavalia.bulter.system.interf.ActionCallback;

/**
 * 检索栏点击事件
 */
final class RouteRosterSearchListener implements ActionCallback {

    private RouteRosterActivity activity;

    RouteRosterSearchListener(RouteRosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.letterHint.setVisibility(View.GONE);
    }

    @Override
    public final void onActionWithValue(String value) {
        activity.letterHint.setVisibility(View.VISIBLE);
        activity.letterHint.setText(value);
        if (activity.rosterAdapter.indexMap.containsKey(value)) {
            activity.listView.setSelection(activity.rosterAdapter.indexMap
                    .get(value));
        }
    }

}
