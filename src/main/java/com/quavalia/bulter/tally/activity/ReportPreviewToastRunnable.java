package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.bean.ResponseBean;

import common.AppUtils;

/**
 * Shows the server message of a failed image upload.
 */
final class ReportPreviewToastRunnable implements Runnable {

    private ReportPreviewActivity activity;
    private ResponseBean result;

    ReportPreviewToastRunnable(ReportPreviewActivity activity, ResponseBean result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        AppUtils.showToast(activity, result.getInfo());
    }
}
