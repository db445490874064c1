/*
 * Shows or hides the soft keyboard for the search field, with the direction fixed when the
 * runnable is built, using the input method service from the field's context.
 */
package com.quavalia.bulter.more.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class AcademySearchKeyboardRunnable implements Runnable {
    //根据参数显示或隐藏键盘
    private AcademySearchActivity activity;
    private boolean show;

    AcademySearchKeyboardRunnable(AcademySearchActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public final void run() {

        InputMethodManager mgr = (InputMethodManager) activity.searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (show) {

            // toggleSoftInput flips the current keyboard state, so this branch shows the keyboard
            // only if it is hidden when run.
            mgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//显示键盘

        } else {

            mgr.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);//隐藏键盘
        }
    }
}
