/*
 * Click handler on an OtherListView that opens OthersAddActivity for a result with
 * RenderAccountActivity's request code, the same screen OthersAddButtonListener launches.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;

import common.AppUtils;
import com.quavalia.bulter.tally.activity.OthersAddActivity;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;

final class OthersAddClickListener implements View.OnClickListener
{
    private OtherListView fragment;


    OthersAddClickListener(OtherListView fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v)
    {
        AppUtils.openActivityForResult(fragment.context, OthersAddActivity.class, RenderAccountActivity.requestCode);
    }
}
