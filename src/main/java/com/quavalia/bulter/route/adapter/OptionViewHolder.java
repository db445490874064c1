/*
 * Holds a title view and an icon view for one reused row.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
	TextView titleView;
	ImageView iconView;
}
