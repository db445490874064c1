/*
 * Measures as a ListView that may grow as tall as all its rows need, in place of the height its
 * parent offers, so every row is laid out at full size.
 */
package com.quavalia.bulter.system.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CaculSizeListView extends ListView {

	public CaculSizeListView(Context context) {
		super(context);
	}

	public CaculSizeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CaculSizeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large size lets the list report its full content height; shifting
		// right by 2 keeps the size within MeasureSpec's size bits.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
