/*
 * Backs the conversion screen. Two ConversionPageView pages sit in a pager, and a radio group
 * selects the page through ConversionCheckedListener, which reaches into this activity's
 * viewPager. initData builds the pages and adapter and then calls initListeners itself.
 */
package com.quavalia.bulter.store.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.store.view.ConversionPageView;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.adapter.ViewListPagerAdapter;
import com.quavalia.bulter.system.view.CanelScrollViewPager;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

public class MyConversionActivity extends BaseActivity
{
	private TitleView titleView;

	private RadioGroup tabGroup;

	/**
	 * Package-private so ConversionCheckedListener can move it to page 0 or 1.
	 */
	CanelScrollViewPager viewPager;

	private ConversionPageView firstPage;

	private ConversionPageView secondPage;

	@Override
	protected final int getLayoutResId()
	{
		return R.layout.activity_my_conversion;
	}

	@Override
	protected final void initViews()
	{
	}

	@Override
	protected final void initData()
	{
		titleView = (TitleView) findViewById(R.id.titleView);
		tabGroup = (RadioGroup) findViewById(R.id.radio_group);
		viewPager = (CanelScrollViewPager) findViewById(R.id.view_pager);
		ArrayList<View> mViews = new ArrayList<View>();
		firstPage = new ConversionPageView(this);
		secondPage = new ConversionPageView(this);
		// The add order fixes the page indices: firstPage is 0 and secondPage is 1, matching the
		// tab mapping in ConversionCheckedListener.
		mViews.add(firstPage);
		mViews.add(secondPage);
		ViewListPagerAdapter mAdapter = new ViewListPagerAdapter(mViews);
		viewPager.setAdapter(mAdapter);
		// Called only after titleView and tabGroup are assigned above, since initListeners
		// dereferences both.
		initListeners();
	}

	@Override
	protected final void initListeners()
	{
		titleView.showLeftIcon();
		tabGroup.setOnCheckedChangeListener(new ConversionCheckedListener(this));
	}

	@Override
	public void onClick(View v)
	{
	}

}
