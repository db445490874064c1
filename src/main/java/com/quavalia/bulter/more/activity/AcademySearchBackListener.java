/*
 * Handles the back tap on the academy search screen by hiding the soft keyboard through the title
 * view and then finishing the activity.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

final class AcademySearchBackListener implements View.OnClickListener {

    private AcademySearchActivity activity;

    AcademySearchBackListener(AcademySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.titleView.hideSoftInput(false);
        activity.finish();
    }
}
