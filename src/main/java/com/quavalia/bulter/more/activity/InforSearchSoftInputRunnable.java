/*
 * Shows or hides the soft keyboard for the search input when it runs, depending on whether the
 * input had focus.
 */
package com.quavalia.bulter.more.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class InforSearchSoftInputRunnable implements Runnable {

    private InforSearchActivity activity;
    private boolean isFocus;

    InforSearchSoftInputRunnable(InforSearchActivity inforSearchActivity, boolean isFocus) {
        this.activity = inforSearchActivity;
        this.isFocus = isFocus;
    }

    @Override
    public final void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isFocus) {
            // toggleSoftInput flips the current keyboard state rather than forcing it on, so it
            // opens the keyboard only if the keyboard is hidden at this moment.
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            inputManager.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
        }

    }
}
