/*
 * Closes the photo picker without setting a result, so the caller gets the default canceled
 * result.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

final class SelectPhotoCloseListener implements View.OnClickListener
{

    private SelectPhotoActivity activity;

    SelectPhotoCloseListener(SelectPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
