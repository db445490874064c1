/*
 * Shows route lists in six tabs over a pager. initData binds the title, tab strip and pager, then
 * initTabs builds one RouteListFragment per tab title, each with a status code, and wires them
 * through FragmentTabAdapter. Only the first fragment is told to load at start. initListeners adds
 * a page-change listener to viewPager, so it relies on initData having assigned it first.
 */
package com.quavalia.bulter.route.activity;

import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.FragmentTabAdapter;
import com.quavalia.bulter.route.rollcall.RouteListFragment;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.CanelScrollViewPager;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/* 选择线路界面 */
public class SelectRouteActivity extends BaseActivity {
	private TitleView titleView;
	private TabLayout tabLayout;
	private CanelScrollViewPager viewPager;
	private List<String> titles;
    List<RouteListFragment> fragments = new ArrayList<>();
	private FragmentTabAdapter pagerAdapter;

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_select_route;
	}

	@Override
	protected final void initViews() {
	}

	@Override
	protected final void initData() {
		this.titleView = (TitleView) findViewById(R.id.titleView);
		this.tabLayout = (TabLayout) findViewById(R.id.tabs);
		this.viewPager = (CanelScrollViewPager) findViewById(R.id.viewPager);
		this.viewPager.lockTouch(true);
		this.titles = new ArrayList<String>();
		this.fragments = new ArrayList<RouteListFragment>();
		this.titleView.setTitle(R.string.all_route);
		this.titleView.showLeftIcon();
		initTabs();
	}

	/**
	 * 初始化tabs
	 */
	private void initTabs() {
		titles.add(getString(R.string.all));
		titles.add(getString(R.string.journey_underway));
		titles.add(getString(R.string.journey_Unclaimed));
		titles.add(getString(R.string.journey_finish));
		titles.add(getString(R.string.journey_reimbursement));
		titles.add(getString(R.string.journey_completed));
		// Titles and fragments are paired by index, so the codes "", "1", "0", "2", "3" and "4"
		// follow the title order; a new tab needs an entry at the same position in both lists.
		fragments.add(new RouteListFragment(SelectRouteActivity.this, "")); // 全部
		fragments.add(new RouteListFragment(SelectRouteActivity.this, "1"));
		fragments.add(new RouteListFragment(SelectRouteActivity.this, "0"));
		fragments.add(new RouteListFragment(SelectRouteActivity.this, "2"));
		fragments.add(new RouteListFragment(SelectRouteActivity.this, "3"));
		fragments.add(new RouteListFragment(SelectRouteActivity.this, "4"));

		for (String title : titles) {
			tabLayout.addTab(tabLayout.newTab().setText(title));
		}

		// The adapter receives the same fragment and title lists, keeping pages and tab texts in
		// one order.
		pagerAdapter = new FragmentTabAdapter(this.getFragmentManager(),
				fragments, titles);
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabsFromPagerAdapter(pagerAdapter);
		// Only the fragment at index 0, built with the empty code, loads routes here; the other
		// five are not asked to load at this point.
		fragments.get(0).loadRoutes(); // 首先加载的是全部的路线

	}

	@Override
	protected final void initListeners() {
		viewPager.addOnPageChangeListener(new SelectRoutePageChangeListener(
				this));
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
