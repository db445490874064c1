/*
 * Launches SendNoteActivity from the SMS editor and waits for its result. contactRequestCode is
 * read from the activity at click time, so the reply arrives with whatever value the activity
 * holds when the user clicks.
 */
package com.quavalia.bulter.route.activity;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class MsmEditSendNoteClickListener implements View.OnClickListener {

    private MsmEditActivity activity;

    MsmEditSendNoteClickListener(MsmEditActivity msmEditActivity) {
        this.activity = msmEditActivity;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // intent_key_boolean false keeps the current selection. The picked contacts come back under
        // activity.contactRequestCode.
        bundle.putBoolean(activity.getString(R.string.intent_key_boolean), false);
        AppUtils.startActivityForResult(activity, SendNoteActivity.class,
                bundle, activity.contactRequestCode);
    }

}
