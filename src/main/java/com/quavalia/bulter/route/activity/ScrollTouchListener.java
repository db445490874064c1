/*
 * Uses the same rule as MoveTouchListener: it returns true, consuming the event, only for a move
 * with a non-zero y relative to the view. The constructor's activity is not stored.
 */
package com.quavalia.bulter.route.activity;

final class ScrollTouchListener implements android.view.View.OnTouchListener {
    ScrollTouchListener(JourneyActivity activity) {}

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        return event.getAction() == android.view.MotionEvent.ACTION_MOVE && (event.getY() > 0.0f || event.getY() < 0.0f);
    }
}
