/*
 * Validation callback for a TallyRecordView's image grid that, when invoked, opens
 * AddAccountPaperActivity for a result with the view's records and share type 0.
 */
package com.quavalia.bulter.tally.view;

import android.os.Bundle;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.widgets.ValidationCallback;
import com.quavalia.bulter.tally.activity.AddAccountPaperActivity;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;

//图片网格的回调实现，打开记账单据界面
final class LongPressListener implements ValidationCallback
{
    private TallyRecordView owner;


    LongPressListener(TallyRecordView owner)
    {
        this.owner = owner;
    }


    @Override
    public final boolean validate()
    {
        Bundle bundle = new Bundle();
        bundle.putInt(owner.context.getString(R.string.tally_share_type), 0);
        bundle.putSerializable(owner.context.getString(R.string.tally_share_list), owner.records);
        AppUtils.openActivityForResult(owner.context, AddAccountPaperActivity.class, bundle,
                RenderAccountActivity.requestCode);
        // Reports true after launching the screen, on every call.
        return true;
    }
}
