/*
 * Caches the three dividers, the image and two text views of one row for DividedImageAdapter.
 */
package com.quavalia.bulter.more.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class DividedImageHolder {
	View topDivider;
	View middleDivider;
	View bottomDivider;
	SimpleDraweeView image;
	TextView title;
	TextView subtitle;
}
