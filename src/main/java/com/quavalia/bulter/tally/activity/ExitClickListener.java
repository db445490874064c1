/*
 * Handles a click by showing a confirm dialog over ReportAccountResultInfoActivity with the
 * exit-confirm message; the user's answer goes to an ExitDialogListener built around this
 * listener.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

/**
 * 退出重填事件监听器
 */
final class ExitClickListener implements View.OnClickListener {
    final ReportAccountResultInfoActivity activity;

    ExitClickListener(ReportAccountResultInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.showConfirmDialog(activity, activity.getString(R.string.dialog_title),
                activity.getString(R.string.tally_result_exit_confirm), new ExitDialogListener(this));
    }
}
