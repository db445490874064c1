/*
 * Opens the detail screen for a tapped row of the information list and passes that row's id under
 * the key held in a string resource. Taps on header views are ignored.
 */
package com.quavalia.bulter.more.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.activity.InformationDetailActivity;
import common.AppUtils;

final class InformationItemClickListener implements AdapterView.OnItemClickListener
{
    private InformationListFragment owner;

    InformationItemClickListener(InformationListFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
    {
        // The list counts header views first. When the banner header is attached, position 0 is
        // below the header count and the tap returns without opening anything.
        if (position < ((ListView) owner.listView.getRefreshableView()).getHeaderViewsCount())
        {
            return;
        }
        Bundle bundle = new Bundle();
        // Subtracting the header count maps a list position onto headerItems. For example, with
        // one header, position 3 reads headerItems index 2.
        bundle.putString(owner.context.getString(R.string.information_id_param), owner.headerItems.get(position - ((ListView) owner.listView.getRefreshableView())
                .getHeaderViewsCount()).getId());
        AppUtils.startActivity(owner.context, InformationDetailActivity.class, bundle);
    }
}
