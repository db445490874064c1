/*
 * Starts an information search with the trimmed input when the keyboard's search action is
 * pressed.
 */
package com.quavalia.bulter.more.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import common.AppUtils;
import com.quavalia.bulter.R;

final class InforSearchEditorActionListener implements TextView.OnEditorActionListener {

    private InforSearchActivity activity;

    InforSearchEditorActionListener(InforSearchActivity inforSearchActivity) {
        activity = inforSearchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = activity.searchEditText.getText().toString().trim();
            // Blank input, such as three spaces trimmed to an empty string, shows an error toast
            // instead of searching.
            if (!TextUtils.isEmpty(keyword)) {
                new InforSearchTask(activity, keyword);
                activity.titleView.hideSoftInput(false);
            } else {
                AppUtils.showToast(activity, activity.getString(R.string.text_error_empty_address));
            }
            // The search action is consumed whether or not a search ran. Other actions return
            // false so their default handling applies.
            return true;
        }
        return false;
    }
}
