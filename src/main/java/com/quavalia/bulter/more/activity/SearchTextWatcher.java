/*
 * Runs a live search each time the search field's text changes, acting only in afterTextChanged.
 * Non-blank text after trimming clears the matched list, searches again and shows the empty view
 * if nothing matched. Blank text clears the matches, refreshes the adapter and hides the empty
 * view.
 */
package com.quavalia.bulter.more.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import common.AppUtils;

final class SearchTextWatcher implements TextWatcher {
    private CommonPhoneSearchActivity activity;

    SearchTextWatcher(CommonPhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!AppUtils.isEmpty(activity.searchEditText.getText().toString().trim())) {
            activity.matchedPhones.clear();
            activity.searchPhones(activity.searchEditText.getText().toString().trim());
	        // Checked right after searchPhones returns, so the empty view reflects what that call
	        // left in matchedPhones.
	        if (activity.matchedPhones.size() == 0) {
		        activity.emptyText.setVisibility(View.VISIBLE);
	        } else {
		        activity.emptyText.setVisibility(View.GONE);
	        }
        } else {
            activity.matchedPhones.clear();
            // The adapter is notified here because the list was emptied without a search; the
            // other branch makes no notify call of its own.
            activity.adapter.notifyDataSetChanged();
	        activity.emptyText.setVisibility(View.GONE);
        }
    }
}
