/*
 * Touch listener that hides the soft keyboard on any touch and returns false, so the event is not
 * consumed and the view still handles it.
 */
package com.quavalia.bulter.tally.activity;

import android.view.MotionEvent;
import android.view.View;

final class TouchResetListener implements View.OnTouchListener
{
    
    private HotelsAddActivity activity;
    
    TouchResetListener(HotelsAddActivity hotelsAddActivity)
    {
        this.activity = hotelsAddActivity;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        activity.titleView.hideSoftInput(false);
        return false;
    }
}
