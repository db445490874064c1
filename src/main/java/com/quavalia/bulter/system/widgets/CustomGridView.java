package com.quavalia.bulter.system.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * GridView that takes the full height of its rows (for use inside a ScrollView) and hands a long
 * press on an item to the ValidationCallback set on it.
 */
public class CustomGridView extends GridView {
	private ValidationCallback validationCallback;

	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setValidationCallback(ValidationCallback callback) {
		validationCallback = callback;
		setOnItemLongClickListener(callback == null ? null : new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return validationCallback.validate();
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
