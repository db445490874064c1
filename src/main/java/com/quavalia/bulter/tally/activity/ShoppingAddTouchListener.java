/*
 * Touch listener that hides the soft keyboard through the title view on any touch. Returning false
 * leaves the event unconsumed, so the touched view still handles it.
 */
package com.quavalia.bulter.tally.activity;

import android.view.MotionEvent;
import android.view.View;

final class ShoppingAddTouchListener implements View.OnTouchListener
{

    private ShoppingAddActivity activity;

    ShoppingAddTouchListener(ShoppingAddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        this.activity.titleView.hideSoftInput(false);
        return false;
    }
}
