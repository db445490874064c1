/*
 * Click handler for an OtherListView's add button that opens OthersAddActivity for a result using
 * RenderAccountActivity's request code, with no extras passed.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;

import common.AppUtils;
import com.quavalia.bulter.tally.activity.OthersAddActivity;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;

final class OthersAddButtonListener implements View.OnClickListener
{
    private OtherListView fragment;


    OthersAddButtonListener(OtherListView fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v)
    {
        AppUtils.openActivityForResult(fragment.context, OthersAddActivity.class, RenderAccountActivity.requestCode);
    }
}
