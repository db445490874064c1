/*
 * Confirm button of the photo picker. With at least one photo selected it sends message code 1,
 * the code SelectPhotoHandler answers by returning the selection. With none selected it toasts a
 * prompt instead.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class SelectPhotoConfirmListener implements View.OnClickListener
{

    private SelectPhotoActivity activity;

    SelectPhotoConfirmListener(SelectPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // SelectPhotoSelectionListener keeps hasSelection true exactly while selectedPhotos is
        // non-empty.
        if (this.activity.hasSelection)
        {
            AppUtils.sendMessage(this.activity.context, 1);
        }
        else
        {
            AppUtils.showToast(this.activity, this.activity.getString(R.string.select_photo_dialog_title));
        }
    }
}
