/*
 * Toolbar click handler for ImagePreviewActivity that dispatches on the clicked view id: the left
 * button just finishes, the right one calls returnResult, and clicks from any other view do
 * nothing.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.R;

final class ImageToolbarClickListener implements View.OnClickListener
{
    
    private ImagePreviewActivity activity;
    
    ImageToolbarClickListener(ImagePreviewActivity imagePreviewActivity)
    {
        this.activity = imagePreviewActivity;
    }
    
    @Override
    public final void onClick(View view)
    {
        
        switch (view.getId())
        {
            case R.id.btn_left:
                activity.finish();
                break;
            case R.id.btn_right:
                ImagePreviewActivity.returnResult(activity);
                break;
        }
    }
}
