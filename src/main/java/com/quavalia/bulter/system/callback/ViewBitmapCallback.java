/*
 * ImageCallback that puts the bitmap into one ImageView, applying scaleType first when one is
 * given.
 */
package com.quavalia.bulter.system.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 显示到ImageView的Callback，仅当tag与位置一致时更新
 *
 */

class ViewBitmapCallback implements ImageCallback
{
    private ImageView view;
    private ImageView.ScaleType scaleType;

    ViewBitmapCallback(ImageView view, ImageView.ScaleType scaleType)
    {
        this.view = view;
        this.scaleType = scaleType;
    }

    @Override
    public final void onBitmapLoaded(int position, Bitmap bitmap)
    {
        Object tag = this.view.getTag();
        // ImageDisplay tags the view with an Integer position, which equals matches against the
        // boxed position. A reused view tagged with a newer position ignores the stale result, and
        // an untagged view accepts any result.
        if (tag == null || tag.equals(position))
        {
            if (scaleType != null)
            {
                this.view.setScaleType(scaleType);
            }

            this.view.setImageBitmap(bitmap);
        }
    }
}
