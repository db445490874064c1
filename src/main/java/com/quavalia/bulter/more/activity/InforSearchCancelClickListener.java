/*
 * Closes the search screen on cancel, hiding the soft keyboard through the title bar before
 * finishing the activity.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

final class InforSearchCancelClickListener implements View.OnClickListener {

    private InforSearchActivity activity;

    InforSearchCancelClickListener(InforSearchActivity inforSearchActivity) {
        activity = inforSearchActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.titleView.hideSoftInput(false);
        activity.finish();
    }
}
