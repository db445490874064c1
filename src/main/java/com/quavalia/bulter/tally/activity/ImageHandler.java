/*
 * UI-side half of the preview load: on message 1 it shows the bitmap ImageDecodeTask decoded and
 * sets up the matrix through initMatrix.
 */
package com.quavalia.bulter.tally.activity;

import android.os.Handler;
import android.os.Message;

final class ImageHandler extends Handler
{
    
    private ImagePreviewActivity activity;
    
    ImageHandler(ImagePreviewActivity imagePreviewActivity)
    {
        this.activity = imagePreviewActivity;
    }
    
    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 1:
                // A null bitmap, as decodeFile gives for an undecodable file, leaves the view
                // unchanged; other message codes are ignored.
                if (activity.bitmap != null)
                {
                    activity.imageView.setImageBitmap(activity.bitmap);
                    ImagePreviewActivity.initMatrix(activity);
                }
                break;
        }
        
    }
}
