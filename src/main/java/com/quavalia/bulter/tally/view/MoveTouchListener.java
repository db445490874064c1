/*
 * Touch handler for the record view's image grid that consumes move events whose y coordinate is
 * non-zero and lets every other event through.
 */
package com.quavalia.bulter.tally.view;

import android.view.MotionEvent;
import android.view.View;

final class MoveTouchListener implements View.OnTouchListener
{
    MoveTouchListener(TallyRecordView owner)
    {
    }


    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent)
    {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
        {
            // A move with y exactly 0 is not consumed and falls through to return false.
            if (motionEvent.getY() > 0 || motionEvent.getY() < 0)
            {// 在网格布局中移动时消费该事件
                return true;
            }
        }

        return false;
    }
}
