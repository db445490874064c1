/*
 * Caches the name label and image of one contact row for ImageLabelAdapter.
 */
package com.quavalia.bulter.more.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

final class ImageLabelHolder {
	TextView title;
	SimpleDraweeView image;
}
