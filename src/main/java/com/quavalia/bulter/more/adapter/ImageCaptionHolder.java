/*
 * Caches the image, title and subtitle views of one ticket row for ImageCaptionAdapter.
 */
package com.quavalia.bulter.more.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageCaptionHolder {
	SimpleDraweeView image;
	TextView title;
	TextView subtitle;
}
