/*
 * Handles the keyboard's search action on the search field: when the trimmed text is not empty, it
 * clears the matched list and runs the activity's search with that text.
 */
package com.quavalia.bulter.more.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import common.AppUtils;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private CommonPhoneSearchActivity activity;

    SearchEditorActionListener(CommonPhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions are ignored, as is blank text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { //搜索按钮
            if (!AppUtils.isEmpty(activity.searchEditText.getText().toString().trim())) {
                activity.matchedPhones.clear();
                activity.searchPhones(activity.searchEditText.getText().toString().trim());
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs, even after a search.
        return false;
    }
}
