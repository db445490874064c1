/*
 * Receives the loaded bitmap, or the placeholder on failure, with its requested position.
 */
package com.quavalia.bulter.system.callback;

import android.graphics.Bitmap;

public interface ImageCallback
{
    public void onBitmapLoaded(int position, Bitmap bitmap);
}
