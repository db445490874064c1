/*
 * Message handler for the photo picker. Message code 1 calls SelectPhotoActivity.returnSelection,
 * and any other code is ignored.
 */
package com.quavalia.bulter.tally.activity;

import android.os.Handler;
import android.os.Message;

final class SelectPhotoHandler extends Handler
{

    private SelectPhotoActivity activity;

    SelectPhotoHandler(SelectPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // Code 1 is the value SelectPhotoConfirmListener sends when a selection exists.
            case 1:
                SelectPhotoActivity.returnSelection(this.activity);
                return;
            default:
                return;
        }
    }
}
