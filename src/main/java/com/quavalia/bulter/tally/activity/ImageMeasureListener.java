/*
 * Pre-draw hook that starts the preview load once the root layout has been measured, so viewWidth
 * and viewHeight hold real sizes before loadImage runs.
 */
package com.quavalia.bulter.tally.activity;

import android.view.ViewTreeObserver;

final class ImageMeasureListener implements ViewTreeObserver.OnPreDrawListener
{
    
    private ImagePreviewActivity activity;
    
    ImageMeasureListener(ImagePreviewActivity imagePreviewActivity)
    {
        this.activity = imagePreviewActivity;
    }
    
    @Override
    public final boolean onPreDraw()
    {
        // The body runs only while hasZoomed is false; markZoomed is then called with true after
        // the load starts.
        if ( !activity.hasZoomed)
        {
            activity.viewHeight = activity.rootLayout.getMeasuredHeight();
            activity.viewWidth = activity.rootLayout.getMeasuredWidth();
            ImagePreviewActivity.loadImage(activity);
            ImagePreviewActivity.markZoomed(activity, true);
        }
        // Returning true lets each draw pass go ahead.
        return true;
    }
}
