/*
 * Click handler on the report preview screen that asks for confirmation before submitting. The
 * confirming choice of its dialog is routed to ReportPreviewConfirmListener.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class ReportPreviewDeleteListener implements View.OnClickListener
{

    /**
     * Package-visible so ReportPreviewConfirmListener can reach the activity's plan fields through
     * this listener.
     */
    final ReportPreviewActivity activity;

    ReportPreviewDeleteListener(ReportPreviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        AppUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.titlebar_btn_common_back),
                this.activity.getString(R.string.report_clean_def_hint),
                this.activity.getString(R.string.btn_sure_finish),
                this.activity.getString(R.string.propose_suggest_cancel), new ReportPreviewConfirmListener(this));
    }
}
