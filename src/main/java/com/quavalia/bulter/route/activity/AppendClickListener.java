/*
 * Forwards every click it receives to the activity's adapter by calling submissionSelected,
 * whichever view was tapped.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

final class AppendClickListener implements View.OnClickListener {

    private AppendVisitorGroupActivity activity;

    AppendClickListener(AppendVisitorGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.adapter.submissionSelected();
    }
}
