/*
 * On click, opens DateSelectActivity for a result with request code 10. The choice comes back to
 * ShoppingAddActivity under that code.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import common.AppUtils;

final class ShoppingAddDateListener implements View.OnClickListener
{

    private ShoppingAddActivity activity;

    ShoppingAddDateListener(ShoppingAddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        AppUtils.startActivityForResult(this.activity, DateSelectActivity.class, 10);
    }
}
