/*
 * On click, opens DateSelectActivity for a result with request code 10. The choice therefore comes
 * back to RestaurantAddActivity under that code.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import common.AppUtils;

final class RestaurantAddDateListener implements View.OnClickListener
{

    private RestaurantAddActivity activity;

    RestaurantAddDateListener(RestaurantAddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        AppUtils.startActivityForResult(this.activity, DateSelectActivity.class, 10);
    }
}
