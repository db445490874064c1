/*
 * Holds the single image view of a grid cell so ImageGridAdapter can reuse cells through the view
 * tag.
 */
package com.quavalia.bulter.tally.adapter;

import android.widget.ImageView;

public final class ImageHolder {
	protected ImageView imageView;

    protected ImageHolder(ImageGridAdapter adapter){}
}
