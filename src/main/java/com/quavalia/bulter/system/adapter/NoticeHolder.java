/*
 * Caches the four child views of one notice row, so getView skips repeated lookups.
 */
package com.quavalia.bulter.system.adapter;

import android.view.View;
import android.widget.TextView;

final class NoticeHolder {
    NoticeHolder() {
    }

    TextView title;
    TextView type;
    TextView time;
    View divider;
}
