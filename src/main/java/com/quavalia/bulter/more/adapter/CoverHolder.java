/*
 * Caches the image and two text views of one cover row, filled by CoverListAdapter.
 */
package com.quavalia.bulter.more.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class CoverHolder {
	SimpleDraweeView image;
	TextView title;
	TextView subtitle;
}
