/*
 * Holds the left, top, right and bottom edges of ZoomImageView's displayed image in view pixels.
 */
package com.quavalia.bulter.store.view;

class ImageBounds {
	float left, top, right, bottom;
	ImageBounds(ZoomImageView zoomImageView) {
	}
}
