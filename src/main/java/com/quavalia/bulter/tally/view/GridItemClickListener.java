/*
 * Item-click handler for a TallyRecordView's image grid. Any tapped cell opens
 * AddAccountPaperActivity for a result with the view's records and share type 0, the same as
 * tapping the title.
 */
package com.quavalia.bulter.tally.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.tally.activity.AddAccountPaperActivity;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;

final class GridItemClickListener implements AdapterView.OnItemClickListener
{
    private TallyRecordView owner;


    GridItemClickListener(TallyRecordView owner)
    {
        this.owner = owner;
    }


    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position and id of the tapped cell are not used, so every cell leads to the same
        // screen for the whole record list.
        Bundle bundle = new Bundle();
        bundle.putInt(owner.context.getString(R.string.tally_share_type), 0);
        bundle.putSerializable(owner.context.getString(R.string.tally_share_list), owner.records);
        AppUtils.openActivityForResult(owner.context, AddAccountPaperActivity.class, bundle,
                RenderAccountActivity.requestCode);
    }
}
