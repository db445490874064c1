/*
 * Opens SmsLibraryActivity from the SMS editor with an explicit Intent and request code 0, so its
 * reply reaches the editor's result handling under that code.
 */
package com.quavalia.bulter.route.activity;

import android.content.Intent;
import android.view.View;

final class MsmEditSmsLibraryClickListener implements View.OnClickListener {

    private MsmEditActivity activity;

    MsmEditSmsLibraryClickListener(MsmEditActivity msmEditActivity) {
        this.activity = msmEditActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, SmsLibraryActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
