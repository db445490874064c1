/*
 * Field-only holder for one checkable row's views; SelectToggleListener reads its checkBox to
 * decide which way a click toggles.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RouteRowHolder {
    CheckBox checkBox;
    TextView nameView;
    TextView detailView;
    ImageView iconView;
    TextView statusView;
    TextView timeView;
    RelativeLayout actionLayout;
    RelativeLayout rowLayout;
}
