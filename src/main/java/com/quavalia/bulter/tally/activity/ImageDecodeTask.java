/*
 * Worker-side half of the image preview load: compresses the image named by remoteUrl and
 * fileName, decodes the returned path into the activity's bitmap, then posts message 1 so
 * ImageHandler can show it.
 */
package com.quavalia.bulter.tally.activity;

import android.graphics.BitmapFactory;

import com.quavalia.bulter.system.callback.ImageUtils;

import common.AppUtils;

final class ImageDecodeTask implements Runnable
{
    
    private ImagePreviewActivity activity;
    
    ImageDecodeTask(ImagePreviewActivity imagePreviewActivity)
    {
        this.activity = imagePreviewActivity;
    }
    
    @Override
    public final void run()
    {
        String path = new ImageUtils().compressImage(activity.remoteUrl, activity.fileName);
        activity.bitmap = BitmapFactory.decodeFile(path);
        AppUtils.sendMessage(activity.handler, 1);
    }
}
