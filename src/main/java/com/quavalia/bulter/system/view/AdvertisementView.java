/*
 * Shows a swipeable advertisement banner. The constructors inflate a fixed layout, and
 * setDraweeItems or setPlainItems copies the ads, finds the pager, title and indicator views in
 * that layout, and builds one indicator radio and one image view per ad for a pager adapter. The
 * pager starts at a large multiple of the ad count, so a page position maps back to an ad by
 * modulo, as updateTitle does. After setup a shared Handler runs the auto-scroll runnable after 5
 * seconds; stopAutoScroll and startAutoScroll cancel it and post it again.
 */
package com.quavalia.bulter.system.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.R;
import com.quavalia.bulter.store.advertise.AdvertiseBean;
import com.quavalia.bulter.system.adapter.ImagePagerAdapter;
import com.quavalia.bulter.system.adapter.RoundedImagePagerAdapter;
import com.quavalia.bulter.system.interf.IntCallback;

import java.util.ArrayList;

public class AdvertisementView extends RelativeLayout {

    ViewPager viewPager;
    RadioGroup indicatorGroup;
    TextView titleView;
    IntCallback listener;
    ArrayList<AdvertiseBean> items;
    /**
     * Set to items.size() by both setup methods.
     */
    int itemCount = 0;// 轮播总数(确定个数)
    int scrollCount = 0;
    int selectedIndex = 0;
    private RelativeLayout indicatorContainer;
    private LinearLayout hiddenLayout;
    private ArrayList<SimpleDraweeView> imageViews;
    /**
     * autoPlay and scrollSpeed reach the adapter only when a setup method builds it, so they must
     * be set before that call to have any effect.
     */
    private boolean autoPlay = false;;
    private float scrollSpeed = 0;
    /**
     * Bound to the thread that constructs the view, normally the UI thread, so the auto-scroll
     * runnable runs there.
     */
    Handler handler = new Handler();
    Runnable autoScrollRunnable;
    private Context context;

    public AdvertisementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public AdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AdvertisementView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 显示当前页的标题
     */
    static void updateTitle(AdvertisementView view, int position) {
        // position is a pager position, not an ad index: with 3 ads, position 3001 gives 3001 % 3
        // = 1, the second ad's remark.
        view.titleView.setText(view.items.get(position % view.items.size()).getRemark());
    }

    private void initView() {
        // The layout is inflated with no parent, so addView gives it this RelativeLayout's default
        // layout params.
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.store_view_common_page_advertisement, null);
        this.addView(rootView);
    }

    /**
     * 停止自动轮播
     */
    public final void stopAutoScroll() {
        // Does nothing until a setup method or startAutoScroll has created the runnable.
        if (autoScrollRunnable != null)
            handler.removeCallbacks(autoScrollRunnable);
    }

    /**
     * 显示indicator
     */
    public final void setIndicator(RadioGroup indicator, int pointWhite) {
        if (indicator != null) {
            indicator.removeAllViews();
        }
        indicatorGroup = null;
        indicatorGroup = indicator;
        indicatorGroup.setVisibility(View.VISIBLE);
        // items must already be set by a setup method, since the loop reads its size.
        for (int i = 0; i < items.size(); i++) {
            RadioButton indicatorImageView;
            // A lone ad gets 10dp left padding instead of 8dp and is checked. Otherwise only index
            // 0 starts checked. Every radio is disabled so taps cannot check it, and its id equals
            // its index.
            if (items.size() == 1) {
                indicatorImageView = new RadioButton(context);
                indicatorImageView.setId(i);
                indicatorImageView.setEnabled(false);
                indicatorImageView.setButtonDrawable(pointWhite);
                indicatorImageView.setLayoutParams(new RadioGroup.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                indicatorImageView.setPadding(context.getResources()
                        .getDimensionPixelSize(R.dimen.dimen_10dp), 0, context
                        .getResources().getDimensionPixelSize(
                                R.dimen.dimen_8dp), 0);
                indicatorImageView.setChecked(true);
            } else {
                indicatorImageView = new RadioButton(context);
                indicatorImageView.setId(i);
                indicatorImageView.setEnabled(false);
                indicatorImageView.setButtonDrawable(pointWhite);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                indicatorImageView.setPadding(context.getResources()
                        .getDimensionPixelSize(R.dimen.dimen_8dp), 0, context
                        .getResources().getDimensionPixelSize(
                                R.dimen.dimen_8dp), 0);
                indicatorImageView.setLayoutParams(params);
                if (i == 0) {
                    indicatorImageView.setChecked(true);
                }
            }
            indicatorGroup.addView(indicatorImageView);
        }
    }

    /**
     * 显示标题
     */
    public final void setTitleView(TextView bannerText) {
        if (bannerText != null) {
            titleView = null;
            titleView = bannerText;
            // items must be set first; with an empty list the new title view keeps its own text.
            if (items.size() > 0) {
                titleView.setText(items.get(0).getRemark());
            }
        }
    }

    /**
     * Listener
     */
    public final void setListener(IntCallback listener) {
        this.listener = listener;
    }

    /**
     * 显示图片
     */
    public final void setDraweeItems(ArrayList<AdvertiseBean> data) {
        // items is replaced before the empty check, so an empty list leaves items empty and
        // returns before any view, adapter or auto-scroll is touched.
        items = new ArrayList<AdvertiseBean>();
        if (data.size() == 0)
            return;
        items.clear();
        items.addAll(data);
        // Hides the default indicator container and shows the ad indicator row, both taken from
        // the inflated layout.
        hiddenLayout = ((LinearLayout) findViewById(R.id.def_indicator_container));
        hiddenLayout.setVisibility(View.GONE);
        titleView = ((TextView) findViewById(R.id.latest_notice));
        indicatorContainer = (RelativeLayout) findViewById(R.id.ll_indicator);
        indicatorContainer.setVisibility(View.VISIBLE);
        indicatorGroup = (RadioGroup) findViewById(R.id.indicator_group);
        titleView.setText(items.get(0).getRemark());
        imageViews = new ArrayList<SimpleDraweeView>();
        indicatorGroup.removeAllViews();
        imageViews.clear();
        // Every drawee gets this one hierarchy: the error drawable is the placeholder, and both
        // the placeholder and the loaded image are scaled to fit inside without cropping.
        Drawable d = context.getResources().getDrawable(
                R.drawable.image_error_drawable);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(
                getResources())
                .setPlaceholderImage(d, ScalingUtils.ScaleType.CENTER_INSIDE)
                .build();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        for (int i = 0; i < items.size(); i++) {
            // Indicators are 15dp square radios using the indicator selector, disabled against
            // taps, with their id equal to the ad index.
            RadioButton indicatorImageView = new RadioButton(context);
            indicatorImageView.setId(i);
            indicatorImageView.setEnabled(false);

            indicatorImageView.setButtonDrawable(R.drawable.selector_adver_indicator);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    DensityUtil.dipToPx(context, 15), DensityUtil.dipToPx(
                    context, 15));
            indicatorImageView.setLayoutParams(params);

            if (i == 0) {
                indicatorImageView.setChecked(true);
            }
            indicatorGroup.addView(indicatorImageView);

            SimpleDraweeView mImageView = new SimpleDraweeView(context);
            mImageView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            mImageView.setHierarchy(hierarchy);
            imageViews.add(mImageView);
        }

        itemCount = items.size();
        viewPager = ((ViewPager) findViewById(R.id.xindicator_banner_viewpager));
        viewPager.setAdapter(new ImagePagerAdapter(context, imageViews, items, autoPlay, scrollSpeed));
        // Starts at ads × 1000, e.g. 4 ads gives 4000, which is 0 modulo 4, so the first ad shows
        // and there is room to swipe backward as well as forward.
        viewPager.setCurrentItem(items.size() * 1000, false);
        // Both listeners get this view, so they can reach its package fields.
        viewPager.setOnPageChangeListener(new AdvertisementPageListener(this));
        viewPager.setOnTouchListener(new AdvertisementTouchListener(this));
        // A new runnable is created on each setup, and its first run comes 5000 ms later.
        autoScrollRunnable = new AdvertisementAutoScroller(this, (byte) 0);
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, 5000);
    }

    /**
     * 显示图片
     */
    public final void setPlainItems(ArrayList<AdvertiseBean> data) {
        // The ImageViews go into this local list, which is passed to the adapter; the field of the
        // same name is only reset to empty below.
        ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
        items = new ArrayList<AdvertiseBean>();
        if (data.size() == 0)
            return;
        items.clear();
        items.addAll(data);
        hiddenLayout = ((LinearLayout) findViewById(R.id.def_indicator_container));
        hiddenLayout.setVisibility(View.GONE);
        titleView = ((TextView) findViewById(R.id.latest_notice));
        indicatorContainer = (RelativeLayout) findViewById(R.id.ll_indicator);
        indicatorContainer.setVisibility(View.VISIBLE);
        indicatorGroup = (RadioGroup) findViewById(R.id.indicator_group);
        titleView.setText(items.get(0).getRemark());
        this.imageViews = new ArrayList<SimpleDraweeView>();
        indicatorGroup.removeAllViews();
        this.imageViews.clear();
        for (int i = 0; i < items.size(); i++) {
            RadioButton indicatorImageView = new RadioButton(context);
            indicatorImageView.setId(i);
            indicatorImageView.setEnabled(false);
            indicatorImageView.setButtonDrawable(R.drawable.selector_adver_indicator);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    DensityUtil.dipToPx(context, 15), DensityUtil.dipToPx(
                    context, 15));
            indicatorImageView.setLayoutParams(params);

            if (i == 0) {
                indicatorImageView.setChecked(true);
            }
            indicatorGroup.addView(indicatorImageView);

            ImageView mImageView = new ImageView(context);
            mImageView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches each image to fill its page, ignoring the aspect ratio.
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(mImageView);
        }

        itemCount = items.size();
        viewPager = ((ViewPager) findViewById(R.id.xindicator_banner_viewpager));
        viewPager.setAdapter(new RoundedImagePagerAdapter(context, imageViews, items, autoPlay, scrollSpeed));
        viewPager.setCurrentItem(items.size() * 1000, false);
        viewPager.setOnPageChangeListener(new AdvertisementPagerListener(
                this));
        viewPager.setOnTouchListener(new AdvertisementSwipeListener(this));
        autoScrollRunnable = new AdvertisementAutoScroller(this, (byte) 0);
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, 5000);
    }

    /**
     * 标题隐藏
     */
    public final void hideTitle(boolean isHide) {
        titleView.setVisibility(View.GONE);
    }

    /**
     * indicator隐藏
     */
    public final void hideIndicator(boolean isHide) {
        // The null check lets this run before any setup or setIndicator call.
        if (indicatorGroup != null)
            indicatorGroup.setVisibility(View.GONE);
    }

    /**
     * 自动轮播
     */
    public final void enableAutoScroll(boolean enable, float speed) {
        autoPlay = true;
        scrollSpeed = 5;
    }

    /**
     * 启动自动轮播
     */
    public final void startAutoScroll() {
        // Creates the runnable if no setup method has done so, then posts it to run after 5000 ms.
        if (autoScrollRunnable == null) {
            autoScrollRunnable = new AdvertisementAutoScroller(this, (byte) 0);
        }
        handler.postDelayed(autoScrollRunnable, 5000);
    }
}
