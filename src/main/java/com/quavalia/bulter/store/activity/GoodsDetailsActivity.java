/*
 * Backs the goods details screen by inflating activity_goods_details and showing the title bar's
 * left icon.
 */
package com.quavalia.bulter.store.activity;

import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;

public class GoodsDetailsActivity extends BaseActivity
{
	private TitleView titleView;

	@Override
	protected final int getLayoutResId()
	{
		return R.layout.activity_goods_details;
	}

	@Override
	protected final void initViews()
	{
	}

	@Override
	protected final void initData()
	{
		// initListeners dereferences this reference, so initData must run before it.
		titleView = (TitleView) findViewById(R.id.titleView);
	}

	@Override
	protected final void initListeners()
	{
		titleView.showLeftIcon();
	}

	@Override
	public void onClick(View v)
	{
	}

}
