/*
 * Builds a picker on ListView's single-choice mode. The checked row is the selection, and
 * getCurrentItem reads it back. currentItem only mirrors it so that setCurrentItem can decide
 * whether to notify. setViewAdapter resets the selection to row 0 without notifying, and onMeasure
 * limits the height to visibleItems rows.
 */
package com.quavalia.bulter.system.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.quavalia.bulter.system.view.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * Single-choice list of items; tapping a row makes it the current item and tells the listeners.
 */
public class WheelView extends ListView {

	private final ArrayList<WheelChangedListener> listeners = new ArrayList<WheelChangedListener>();
	private int visibleItems = 5;
	private int currentItem = 0;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(new WheelItemClickListener(this));
	}

	public void addChangingListener(WheelChangedListener listener) {
		listeners.add(listener);
	}

	public void setViewAdapter(ArrayWheelAdapter adapter) {
		setAdapter(adapter);
		currentItem = 0;
		if (adapter.getCount() > 0) {
			setItemChecked(0, true);
		}
	}

	/**
	 * Rows shown at once; the view is as tall as that many rows of its first row's height.
	 */
	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setCurrentItem(int index) {
		// A null adapter or an out-of-range index is ignored, and no listener is called.
		if (null == getAdapter() || index < 0 || index >= getAdapter().getCount()) {
			return;
		}
		boolean changed = index != currentItem;
		currentItem = index;
		setItemChecked(index, true);
		setSelection(index);
		if (changed) {
			// Iterates over a copy, so a listener can add listeners during the callback without
			// breaking the loop.
			for (WheelChangedListener listener : new ArrayList<WheelChangedListener>(listeners)) {
				listener.onWheelChanged(this, index);
			}
		}
	}

	public int getCurrentItem() {
		int position = getCheckedItemPosition();
		// INVALID_POSITION, meaning nothing is checked (e.g. an empty adapter), reads as 0.
		return position == INVALID_POSITION ? 0 : position;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Applies only when the parent leaves the height open and a row exists; 7 visible items
		// with 60 px rows give 420 px.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && getChildCount() > 0) {
			setMeasuredDimension(getMeasuredWidth(), getChildAt(0).getHeight() * visibleItems);
		}
	}
}
