/*
 * Opens DateSelectActivity for a result under request code 10; that screen's DateSelectListener
 * returns the chosen date with RESULT_OK.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import common.AppUtils;

final class OpenDateClickListener implements View.OnClickListener
{
    
    private HotelsAddActivity activity;
    
    OpenDateClickListener(HotelsAddActivity hotelsAddActivity)
    {
        this.activity = hotelsAddActivity;
    }
    
    @Override
    public final void onClick(View view)
    {
        AppUtils.startActivityForResult(activity, DateSelectActivity.class, 10);
    }
}
