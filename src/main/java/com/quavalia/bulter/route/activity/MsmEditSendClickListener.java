/*
 * Guards the send button of the SMS editor. If the static MsmEditActivity.selectedMembers is
 * empty, it shows the not-selected toast and returns; otherwise it calls the activity's
 * sendMessage.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class MsmEditSendClickListener implements View.OnClickListener {

    private MsmEditActivity activity;

    MsmEditSendClickListener(MsmEditActivity msmEditActivity) {
        this.activity = msmEditActivity;
    }

    @Override
    public final void onClick(View v) {
        if (MsmEditActivity.selectedMembers.size() == 0) {
            AppUtils.showToast(activity, activity.getString(R.string.msg_rollcall_notselected));
            return;
        }
        this.activity.sendMessage();
    }

}
