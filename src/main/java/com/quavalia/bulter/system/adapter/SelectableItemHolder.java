/*
 * Caches one selectable row's title, check icon and background container, so getView looks them up
 * once per inflated row.
 */
package com.quavalia.bulter.system.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SelectableItemHolder {
    SelectableItemHolder() {
    }

    TextView title;
    ImageView icon;
    RelativeLayout container;
}
