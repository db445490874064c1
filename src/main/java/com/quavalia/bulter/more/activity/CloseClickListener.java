/*
 * Click handler that closes the search activity it was built with by calling finish on it,
 * whichever view was clicked.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private CommonPhoneSearchActivity activity;

    CloseClickListener(CommonPhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
