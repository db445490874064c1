/*
 * Back-icon handler on the tally edit screen. It shows the same leave confirmation as the back key
 * and routes the dialog click to TallyCompileCancelConfirmListener.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class TallyCompileCancelListener implements View.OnClickListener
{

    /**
     * Package-visible so TallyCompileCancelConfirmListener can finish this activity.
     */
    final TallyCompileActivity activity;

    TallyCompileCancelListener(TallyCompileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        AppUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.titlebar_btn_common_back),
                this.activity.getString(R.string.auto_account_add_finish),
                this.activity.getString(R.string.btn_sure_finish),
                this.activity.getString(R.string.btn_cancel), new TallyCompileCancelConfirmListener(this));
    }
}
