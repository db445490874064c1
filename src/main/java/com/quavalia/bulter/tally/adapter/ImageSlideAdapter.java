/*
 * Pages through image URLs in a ViewPager. Each page gets a new ZoomImageView of the fixed width
 * and height, and ImageLoader loads its picture into an ImageLoadCallback bound to that view. The
 * page object is the ZoomImageView itself. That is why isViewFromObject compares by identity, and
 * why destroyItem can cast the object back to remove it and recycle its bitmap.
 */
package com.quavalia.bulter.tally.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.store.view.ZoomImageView;
import com.quavalia.bulter.system.callback.ImageLoader;

import java.util.ArrayList;

public final class ImageSlideAdapter extends PagerAdapter {
	private Context context;
    private int width;
	private int height;
    private ArrayList<String> urls;

	public ImageSlideAdapter(Context context, ArrayList<String> imagepaths, int width, int height)
    {
        this.context = context;
		urls = imagepaths;
		this.height = height;
        this.width = width;
    }

	@Override
	public final int getCount() {
		return urls.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {		
		return view == obj;
	}

	@Override
	public final void destroyItem(View view, int i, Object obj) {
		ZoomImageView imageView = (ZoomImageView)obj;
		((ViewPager)view).removeView(imageView);
		// The bitmap is recycled only after the view leaves the pager; if the page returns,
		// instantiateItem builds a new view and loads the image again.
		imageView.recycleBitmap();
	}

    // POSITION_NONE: pages are recreated on every data change
    @Override
    public final int getItemPosition(Object obj)
    {
        return -2;
    }

	@Override
	public final Object instantiateItem(View view, int i) {
		ZoomImageView imageView = new ZoomImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        imageView.setViewSize(context, width, height);
        // The view id is set to the page index.
        imageView.setId(i);
		String url=urls.get(i);
		// The loader receives the page index and URL along with R.drawable.image_loading and a
		// callback that holds only this page's view.
		new ImageLoader(1, R.drawable.image_loading, 0, 0).load(context, i, url, new ImageLoadCallback(this, imageView));
		((ViewPager)view).addView(imageView);
		return imageView;
	}

}
