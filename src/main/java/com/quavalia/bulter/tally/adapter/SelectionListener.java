package com.quavalia.bulter.tally.adapter;

/**
 * Told after a photo's checked state changed in PhotoGridAdapter.
 */
public interface SelectionListener {
	void onSelectionChanged(int position);
}
