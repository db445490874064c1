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
        // Searches on every edit. A blank field clears the results and hides the empty view rather
        // than showing it.
        if (!AppUtils.isEmpty(activity.searchEditText.getText().toString().trim())) {
            activity.searchResults.clear();
            CommonPhoneSearchActivity.searchPhones(activity, activity.searchEditText.getText().toString().trim());
	        // Checked after searchPhones returns, so the empty view reflects the results that call
	        // just filled.
	        if (activity.searchResults.size() == 0) {
		        activity.emptyView.setVisibility(View.VISIBLE);
	        } else {
		        activity.emptyView.setVisibility(View.GONE);
	        }
        } else {
            activity.searchResults.clear();
            activity.adapter.notifyDataSetChanged();
	        activity.emptyView.setVisibility(View.GONE);
        }
    }
}
