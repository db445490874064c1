/*
 * A pager page that inflates layout_conversion_list and adds it as its single child.
 */
package com.quavalia.bulter.store.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavalia.bulter.R;

public final class ConversionPageView extends RelativeLayout
{
	private Context context;
	private View contentView;

	public ConversionPageView(Context context)
	{
		super(context);
		this.context = context;
		// Inflated with a null root and then attached by addView, so the child gets this
		// RelativeLayout's default wrap-content layout parameters.
		contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_conversion_list, null);
		addView(contentView);
		contentView.findViewById(R.id.listView);
	}
}
