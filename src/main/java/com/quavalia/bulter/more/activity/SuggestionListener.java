/*
 * Shows the given value in the suggestion text and, if the adapter's indexMap has that value,
 * scrolls the list to its mapped position; onAction hides the suggestion text.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

import com.quavalia.bulter.system.interf.ActionCallback;

final class SuggestionListener implements ActionCallback {
    private CommonPhoneActivity activity;

    SuggestionListener(CommonPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.suggestionText.setVisibility(View.GONE);
    }

    @Override
    public final void onActionWithValue(String value) {
        activity.suggestionText.setVisibility(View.VISIBLE);
        activity.suggestionText.setText(value);
        // A value with no entry only shows the text, and the list stays where it is.
        if (activity.adapter.indexMap.containsKey(value)) {
            activity.listView.setSelection(activity.adapter.indexMap.get(value));
        }
    }
}
