/*
 * Runs an academy search when the keyboard's search action fires. The trimmed text from the search
 * field goes into currentKeyword, and then either the search starts and the keyboard hides, or a
 * toast appears when the text is blank.
 */
package com.quavalia.bulter.more.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quavalia.bulter.R;

import common.AppUtils;

final class AcademySearchEditorListener implements TextView.OnEditorActionListener {

    private AcademySearchActivity activity;

    AcademySearchEditorListener(AcademySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//如果按的是搜索键

            // Stored before the emptiness check, so a blank query still overwrites currentKeyword;
            // for example "  abc " is kept as "abc".
            activity.currentKeyword = activity.searchEditText.getText().toString().trim();

            if (!TextUtils.isEmpty(activity.currentKeyword)) {

                activity.searchAcademy(activity.currentKeyword);//搜索学校
                activity.titleView.hideSoftInput(false);//隐藏键盘

            } else {

                AppUtils.showToast(activity, activity.getString(R.string.integral_title));//搜索框内容不能为空
            }

            // The search action is consumed even when blank, while any other action returns false
            // to leave the default handling in place.
            return true;
        }

        return false;
    }
}
