/*
 * Double-tap handler that toggles the preview between the activity's minScale and a fixed 4x
 * scale. It tracks the state in the static ImagePreviewActivity.isZooming flag, which every
 * activity instance shares.
 */
package com.quavalia.bulter.tally.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageZoomListener implements GestureDetector.OnDoubleTapListener
{
    
    private ImagePreviewActivity activity;
    
    ImageZoomListener(ImagePreviewActivity imagePreviewActivity)
    {
        this.activity = imagePreviewActivity;
    }
    
    @Override
    public final boolean onDoubleTap(MotionEvent event)
    {
        if (ImagePreviewActivity.isZooming)
        {
            // setScale replaces the whole matrix, so any pan offset is dropped when switching
            // scales.
            activity.imageMatrix.setScale(activity.minScale, activity.minScale);
            ImagePreviewActivity.isZooming = false;
        }
        else
        {
            activity.imageMatrix.setScale(4.0F, 4.0F);
            ImagePreviewActivity.isZooming = true;
        }
        activity.imageView.setImageMatrix(activity.imageMatrix);
        
        activity.fixScale();
        // The copy is taken after fixScale so savedMatrix starts the next gesture from the matrix
        // as it stands after that call.
        activity.savedMatrix.set(activity.imageMatrix);
        return false;
    }
    
    @Override
    public final boolean onDoubleTapEvent(MotionEvent event)
    {
        return false;
    }
    
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event)
    {
        return false;
    }
}
