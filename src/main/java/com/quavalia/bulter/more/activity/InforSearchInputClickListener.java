/*
 * Tapping the search input shows the title bar's right text, which carries the cancel action, and
 * hides the left icon.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

final class InforSearchInputClickListener implements View.OnClickListener {

    private InforSearchActivity activity;

    InforSearchInputClickListener(InforSearchActivity inforSearchActivity) {
        activity = inforSearchActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.titleView.getRightTextView().setVisibility(View.VISIBLE);
        activity.titleView.getLeftIconButton().setVisibility(View.GONE);
    }
}
