/*
 * Shows advertisement images in a ViewPager. It inflates a fresh SimpleDraweeView for each page
 * and loads it from a fixed base address followed by the bean's image path.
 */
package com.quavalia.bulter.system.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.R;
import com.quavalia.bulter.store.advertise.AdvertiseBean;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<AdvertiseBean> images;
    private boolean circular = false;

    public ImagePagerAdapter(Context context, ArrayList<SimpleDraweeView> views, ArrayList<AdvertiseBean> images, boolean circular, float scaleSize) {
        this.context = context;
        this.images = images;
        this.circular = circular;
    }

    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    public int getCount() {
        // a single image does not loop, several images loop endlessly
        return images.size() <= 1 ? images.size() : Integer.MAX_VALUE;
    }

    /**
     * Because the count is Integer.MAX_VALUE, the position is wrapped onto the list: for 3 images,
     * position 7 gives 7 % 3 = 1, the second image. An empty list reports a count of 0, so this
     * modulo by zero is never reached.
     */
    public Object instantiateItem(ViewGroup vp, int position) {
        SimpleDraweeView view = (SimpleDraweeView) View.inflate(context, R.layout.item_vp_img,null);
        view.setImageURI(Uri.parse("http://files.example/"+images.get(position % images.size()).getImgPath()));
        vp.addView(view);
        return view;
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
