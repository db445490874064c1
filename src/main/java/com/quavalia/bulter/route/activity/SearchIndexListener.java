/*
 * Letter-index callback for AppendVisitorGroupActivity. onAction hides the floating hint;
 * onActionWithValue shows the touched letters in it and scrolls the list to that letter's position
 * taken from the adapter's driverIndexMap.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

import com.quavalia.bulter.system.interf.ActionCallback;

final class SearchIndexListener implements ActionCallback {

    private AppendVisitorGroupActivity activity;

    SearchIndexListener(AppendVisitorGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.emptyHintView.setVisibility(View.GONE);
    }

    @Override
    public final void onActionWithValue(String letters) {
        activity.emptyHintView.setVisibility(View.VISIBLE);
        activity.emptyHintView.setText(letters);
        // Letters with no entry in the map only update the hint; the list does not move.
        if (activity.adapter.driverIndexMap.containsKey(letters)) {
            int position = activity.adapter.driverIndexMap.get(letters);
            activity.listView.setSelection(position);
        }
    }
}
