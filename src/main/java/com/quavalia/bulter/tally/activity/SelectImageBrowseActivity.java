package com.quavalia.bulter.tally.activity;

import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.store.view.ZoomImageView;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.adapter.ImageSlideAdapter;

import java.util.ArrayList;

/**
 * 浏览已选的票据图片，可缩放、滑动翻页和删除。The paths come in TApplication.recentItems and the
 * start page in TApplication.counter (see AddAccountPaperActivity.openImageBrowser, request code
 * 15); ImageDeleteListener sets the remaining paths as the result.
 */
public class SelectImageBrowseActivity extends BaseActivity {
	TitleView titleView;
	ViewPager viewPager;
	View menuLayout;
	private View deleteButton;
	ImageSlideAdapter adapter;
	ArrayList<String> imageList = new ArrayList<String>();
	ZoomImageView currentImageView;
	GestureDetector gestureDetector;
	Point downPoint = new Point();
	float downRawX;
	int currentPosition = -1;
	int viewHeight;
	int viewWidth;
	int touchMode = 0;
	boolean zoomed = false;
	boolean doubleTapped = false;
	boolean moved = false;
	boolean measured = false;

	/**
	 * Positive when the finger moved left since the down event.
	 */
	static float distance(float down, float now) {
		return down - now;
	}

	/**
	 * Fills the pager once its size is known, opening on the page the caller asked for.
	 */
	final void showImages() {
		adapter = new ImageSlideAdapter(this, imageList, viewWidth, viewHeight);
		viewPager.setAdapter(adapter);
		currentPosition = TApplication.counter;
		viewPager.setCurrentItem(currentPosition);
		titleView.setTitle(String.format(getString(R.string.current_image_length), currentPosition + 1, imageList.size()));
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_select_image_browse;
	}

	@Override
	protected final void initViews() {
		imageList.addAll(TApplication.recentItems);
	}

	@Override
	protected final void initData() {
		titleView = (TitleView) findViewById(R.id.title_view);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		menuLayout = findViewById(R.id.menu_layout);
		deleteButton = findViewById(R.id.delete_button);
		titleView.showLeftIcon();
		gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener());
		gestureDetector.setOnDoubleTapListener(new ImageBrowseGestureListener(this));
	}

	@Override
	protected final void initListeners() {
		viewPager.getViewTreeObserver().addOnPreDrawListener(new ImageBrowsePreDrawListener(this));
		viewPager.setOnPageChangeListener(new ImageBrowsePageListener(this));
		viewPager.setOnTouchListener(new ImageBrowseTouchListener(this));
		deleteButton.setOnClickListener(new ImageBrowseMenuClickListener(this));
	}

	@Override
	public void onClick(View v) {
	}
}
