/*
 * Field-only holder for the icon and three text views of one RouteThumbAdapter row.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RouteThumbHolder {
    ImageView iconView;
    TextView nameView;
    TextView subtitleView;
    TextView detailView;
}
