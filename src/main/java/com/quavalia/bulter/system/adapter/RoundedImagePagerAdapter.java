/*
 * Shows advertisement images as pages of rounded, center-cropped SimpleDraweeViews and wraps the
 * endless page count back onto the item list. Each page gets its own view and hierarchy, and loads
 * from a fixed base address followed by the bean's image path.
 */
package com.quavalia.bulter.system.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.R;
import com.quavalia.bulter.store.advertise.AdvertiseBean;

import java.util.ArrayList;

public final class RoundedImagePagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<AdvertiseBean> items;

    public RoundedImagePagerAdapter(Context context, ArrayList<ImageView> views, ArrayList<AdvertiseBean> items, boolean circular, float scaleSize) {
        this.context = context;
        this.items = items;
    }

    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    public int getCount() {
        // a single image does not loop, several images loop endlessly
        return items.size() <= 1 ? items.size() : Integer.MAX_VALUE;
    }

    /**
     * This is PagerAdapter's View-typed overload, which the library's ViewGroup version delegates
     * to. The container is cast to ViewPager, so it must be one.
     */
    @SuppressWarnings("deprecation")
    public Object instantiateItem(View vp, int position) {
        ViewPager pager = (ViewPager) vp;
        SimpleDraweeView view = (SimpleDraweeView) View.inflate(context, R.layout.item_pic, null);
        // The corner radius is 10 pixels, applied together with CENTER_CROP through a hierarchy
        // built anew for each page.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(10f);
        GenericDraweeHierarchy hierarchy= new GenericDraweeHierarchyBuilder(context.getResources()).build();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        hierarchy.setRoundingParams(roundingParams);//设置圆角
        view.setHierarchy(hierarchy);
        // Wraps the position the same way the count allows: with 4 items, position 10 shows 10 % 4
        // = 2, the third item.
        view.setImageURI(Uri.parse("http://files.example/"+items.get(position % items.size()).getImgPath()));
        pager.addView(view);
        return view;
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
