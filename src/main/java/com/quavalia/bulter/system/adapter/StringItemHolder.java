/*
 * Caches a string row's single TextView, so it is looked up only when the row is inflated.
 */
package com.quavalia.bulter.system.adapter;

import android.widget.TextView;

class StringItemHolder {
    StringItemHolder() {
    }

    TextView text;
}
