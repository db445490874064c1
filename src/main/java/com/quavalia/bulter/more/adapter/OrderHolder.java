/*
 * Caches the text views and image of one order row for OrderListAdapter.
 */
package com.quavalia.bulter.more.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

final class OrderHolder {
	TextView title;
	TextView total;
	TextView subtotal;
	TextView status;
	TextView quantity;
	TextView date;
	SimpleDraweeView image;
}
