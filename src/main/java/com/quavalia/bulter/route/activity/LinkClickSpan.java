/*
 * A clickable text span that passes its stored text to JourneyActivity.callPhone when tapped, and
 * draws itself in the fuding_title colour without an underline.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;

final class LinkClickSpan extends android.text.style.ClickableSpan {
    private JourneyActivity activity;
    private String text;

    LinkClickSpan(JourneyActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(android.view.View view) {
        JourneyActivity.callPhone(activity, text);
    }

    @Override
    public final void updateDrawState(android.text.TextPaint paint) {
        // The base ClickableSpan sets the link colour and an underline; the two lines after it
        // override both.
        super.updateDrawState(paint);
        paint.setColor(activity.getResources().getColor(R.color.fuding_title));
        paint.setUnderlineText(false);
    }
}
