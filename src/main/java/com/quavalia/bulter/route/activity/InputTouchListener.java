/*
 * Any touch on the attached view asks the activity's title view to hide the soft keyboard. It then
 * returns false, so the touch is not consumed and the view still handles it.
 */
package com.quavalia.bulter.route.activity;

final class InputTouchListener implements android.view.View.OnTouchListener {
    private com.quavalia.bulter.route.activity.MemberAddActivity activity;

    InputTouchListener(com.quavalia.bulter.route.activity.MemberAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        activity.titleView.hideSoftInput(false);
        return false;
    }
}
