/*
 * Opens the detail screen for the banner picked in the advertisement view and passes that banner's
 * id.
 */
package com.quavalia.bulter.more.list;

import android.os.Bundle;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.activity.InformationDetailActivity;
import com.quavalia.bulter.system.interf.IntCallback;
import common.AppUtils;

final class InformationItemSelectListener implements IntCallback
{
    private InformationListFragment owner;

    InformationItemSelectListener(InformationListFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResult(int selected)
    {
        Bundle bundle = new Bundle();
        // selected is used as an index into owner.items, the banner list. InformationLoadTask
        // turns that list into carousel entries in the same order, so the indexes line up.
        bundle.putString(owner.context.getString(R.string.information_id_param), owner.items.get(selected).getId());
        AppUtils.startActivity(owner.context, InformationDetailActivity.class, bundle);
    }
}
