/*
 * Caches the text views and image of one scenic order row for ScenicOrderAdapter.
 */
package com.quavalia.bulter.more.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

final class ScenicOrderHolder {
	TextView title;
	TextView total;
	TextView subtitle;
	TextView status;
	TextView quantity;
	TextView date;
	SimpleDraweeView image;
}
