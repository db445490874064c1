/*
 * Caches the image, title and subtitle views of one info row for ImageDetailAdapter.
 */
package com.quavalia.bulter.more.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

final class ImageDetailHolder {
	SimpleDraweeView image;
	TextView title;
	TextView subtitle;
}
