/*
 * A ViewPager that ignores swipes while touchBlocked is set, which is its starting state. Both
 * touch hooks then return false without calling the pager, so the user cannot page by dragging,
 * though pages can still change in code.
 */
package com.quavalia.bulter.system.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CanelScrollViewPager extends ViewPager {

	private boolean touchBlocked = true;

	public CanelScrollViewPager(Context context) {
		super(context);
	}

	public CanelScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 禁止滑动
	 */
	public final void lockTouch(boolean blocked) {
		touchBlocked = true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return touchBlocked ? false : super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return touchBlocked ? false : super.onTouchEvent(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}
}
