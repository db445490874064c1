/*
 * Caches the three views of a photo album row so CategoryAdapter finds them only once per inflated
 * view.
 */
package com.quavalia.bulter.tally.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryHolder {
	ImageView imageView;
	TextView nameView;
	TextView countView;

	private CategoryHolder(CategoryAdapter adapter){}

	/**
	 * The byte argument only selects this constructor, which delegates to the private one; the
	 * adapter is not stored.
	 */
	CategoryHolder(CategoryAdapter adapter, byte unused){
		this(adapter);
	}
}
