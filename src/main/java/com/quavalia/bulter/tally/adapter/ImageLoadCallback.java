/*
 * Delivers a loaded bitmap to one ZoomImageView, both as the displayed image and through
 * setBitmap; a null bitmap leaves the view unchanged.
 */
package com.quavalia.bulter.tally.adapter;

import android.graphics.Bitmap;

import com.quavalia.bulter.store.view.ZoomImageView;
import com.quavalia.bulter.system.callback.ImageCallback;

final class ImageLoadCallback implements ImageCallback {
	private ZoomImageView imageView;
	
	ImageLoadCallback(ImageSlideAdapter slideAdapter, ZoomImageView imagezoom_View) {
		imageView=imagezoom_View;
	}

	@Override
	public final void onBitmapLoaded(int i, Bitmap bitmap) {
		if(bitmap!=null){
			imageView.setImageBitmap(bitmap);
			imageView.setBitmap(bitmap);
		}
	}

}
