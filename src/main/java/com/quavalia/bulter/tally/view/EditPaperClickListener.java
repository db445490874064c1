/*
 * Click handler for a TallyRecordView's title that opens AddAccountPaperActivity for a result,
 * passing the view's current records and a share type of 0.
 */
package com.quavalia.bulter.tally.view;

import android.os.Bundle;
import android.view.View;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.tally.activity.AddAccountPaperActivity;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;

final class EditPaperClickListener implements View.OnClickListener
{
    private TallyRecordView owner;


    EditPaperClickListener(TallyRecordView owner)
    {
        this.owner = owner;
    }


    @Override
    public final void onClick(View v)
    {
        Bundle bundle = new Bundle();
        // Bundle keys come from string resources, so the receiving activity has to read them with
        // the same resource strings.
        bundle.putSerializable(owner.context.getString(R.string.tally_share_list), owner.records);
        bundle.putInt(owner.context.getString(R.string.tally_share_type), 0);
        AppUtils.openActivityForResult(owner.context, AddAccountPaperActivity.class, bundle,
                RenderAccountActivity.requestCode);
    }
}
