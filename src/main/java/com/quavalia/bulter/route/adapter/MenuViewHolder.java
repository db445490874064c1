/*
 * Caches one menu row's views; RouteMenuAdapter stores it as the row's tag for reuse.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MenuViewHolder {
    TextView nameText;
    LinearLayout groupLayout;
    TextView groupName;
    View topDivider;
    View bottomDivider;
}
