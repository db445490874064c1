/*
 * Bundles six text views and one SimpleDraweeView for a row; both constructors take a
 * SelectRouteAdapter but store nothing, and the byte constructor just delegates to the private
 * one.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

final class DetailViewHolder {
    TextView nameView;
    TextView dateView;
    TextView amountView;
    TextView statusView;
    TextView countView;
    TextView remarkView;
    SimpleDraweeView avatarView;

    private DetailViewHolder(SelectRouteAdapter adapter) {
    }

    DetailViewHolder(SelectRouteAdapter adapter, byte unused) {
        this(adapter);
    }
}
