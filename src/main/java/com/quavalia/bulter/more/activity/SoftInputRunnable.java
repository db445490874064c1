/*
 * Shows or hides the soft keyboard for the search field, as chosen by the flag given at
 * construction, using the input method service from the field's context.
 */
package com.quavalia.bulter.more.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class SoftInputRunnable implements Runnable {
    private CommonPhoneSearchActivity activity;
    private boolean show;

    SoftInputRunnable(CommonPhoneSearchActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) activity.searchEditText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (show) {
            // toggleSoftInput flips the keyboard state instead of forcing it open, so the result
            // depends on whether it was already showing.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // Hiding needs the field's window token, so the field must be attached to a window
            // when this runs.
            imm.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0); //隐藏键盘
        }
    }
}
