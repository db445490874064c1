/*
 * Shows a remote or cached picture in an ImageView through one shared static ImageLoader. A null
 * URL shows the placeholder at once. Otherwise the view is tagged with its position and loading is
 * handed off with a ViewBitmapCallback, which writes the result only if the view still carries
 * that tag.
 */
package com.quavalia.bulter.system.callback;

import com.quavalia.bulter.R;

import android.widget.ImageView;

import com.common.util.DensityUtil;
import com.quavalia.bulter.system.interf.TApplication;

/**
 * 加载图片并显示到ImageView
 *
 */
public final class ImageDisplay
{
    private static ImageLoader loader;

    static
    {
        new ImageLoader(1, R.mipmap.portrait_defaul, 0, 100000);
        new ImageLoader(1, R.mipmap.portrait_defaul, 0, DensityUtil.dipToPx(TApplication.appContext, 10.0F));
        new ImageLoader(1, com.quavalia.bulter.R.drawable.default_pictures, 0, 10);
        new ImageLoader(1, com.quavalia.bulter.R.drawable.default_pictures, 0, 0);
        // The kept loader uses default_pictures as placeholder with radius 0, so results are
        // neither scaled nor rounded.
        loader = new ImageLoader(1, com.quavalia.bulter.R.drawable.default_pictures, 0, 0);
        new ImageLoader(1, com.quavalia.bulter.R.drawable.default_pictures, 0, 0, true);
    }

    public static void display(ImageView imageView, int position, String pictureUrl, ImageView.ScaleType scaleType)
    {
        // 无地址时显示默认图
        if (pictureUrl == null)
        {
            loader.showPlaceholder(imageView);
        }
        else
        {
            imageView.setTag(position);
            loader.load(imageView.getContext(), imageView, position, pictureUrl, null, new ViewBitmapCallback(
                    imageView, scaleType));
        }
    }
}
