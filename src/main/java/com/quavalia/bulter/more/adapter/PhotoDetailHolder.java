/*
 * Caches the photo, title, description and count views of one row for PhotoDetailAdapter.
 */
package com.quavalia.bulter.more.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class PhotoDetailHolder {
	SimpleDraweeView image;
	TextView title;
	TextView description;
	TextView count;
}
