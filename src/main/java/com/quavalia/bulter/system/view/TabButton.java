/*
 * Makes a tab button by inflating a fixed layout with no parent and adding it as this
 * RelativeLayout's only child; every constructor does this. The three findViewById calls keep no
 * references, so the icon and text views are reached only through the inflated layout.
 */
package com.quavalia.bulter.system.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavalia.bulter.R;

public class TabButton extends RelativeLayout {

	private Context context;
	private View contentView;

	public TabButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TabButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TabButton(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(this.context).inflate(
				R.layout.view_tab_button, null);
		this.addView(contentView);
		findViewById(R.id.iv_icon);
		findViewById(R.id.tv_text);
		findViewById(R.id.tv_text_sub);
	}
}
