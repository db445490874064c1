package com.quavalia.bulter.tally.activity;

import android.view.View;

import common.AppUtils;

final class TallyAddClickListener implements View.OnClickListener
{

    private TallyActivity activity;

    TallyAddClickListener(TallyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // REQUEST_ADD lets TallyActivity reload the list when the editor returns RESULT_OK.
        AppUtils.startActivityForResult(this.activity, TallyCompileActivity.class, TallyActivity.REQUEST_ADD);
    }
}
