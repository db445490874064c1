/*
 * Caches the single label view of one selectable string row.
 */
package com.quavalia.bulter.more.adapter;

import android.widget.TextView;

public final class SelectableStringHolder {
	TextView label;
}
