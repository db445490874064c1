/*
 * A clickable span that dials its own text through activity.callPhone. It is drawn in the
 * header_tintcolor color without an underline. updateDrawState calls super first so the other
 * paint settings stay, then overrides the color and underline.
 */
package com.quavalia.bulter.route.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quavalia.bulter.R;

final class RouteInfoClickableSpan extends ClickableSpan {

    private RouteInfoActivity activity;
    private String text;

    RouteInfoClickableSpan(RouteInfoActivity activity,String string) {
        this.activity = activity;
        this.text = string;

    }

    @Override
    public final void onClick(View widget) {
        activity.callPhone(text);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(
                R.color.header_tintcolor));
        ds.setUnderlineText(false);
    }

}
