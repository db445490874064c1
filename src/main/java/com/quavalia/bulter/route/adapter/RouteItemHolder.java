/*
 * Plain view cache for one member row, stored in the row's tag by RouteMemberAdapter.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RouteItemHolder
{
	ImageView	avatar;

	TextView	detailView;

	TextView	nameView;

	TextView	phoneView;
}
