/*
 * Hosts two reservation pages in a CanelScrollViewPager, switched by a RadioGroup through
 * ReserveTabListener. The static currentTab field records which tab is shown, and onActivityResult
 * reads it to pass a result on to the page on screen.
 */
package com.quavalia.bulter.more.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.list.ReserveListFragment;
import com.quavalia.bulter.more.tabs.HotelTabLayout;
import com.quavalia.bulter.more.tabs.RouteTabLayout;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.adapter.ViewListPagerAdapter;
import com.quavalia.bulter.system.view.CanelScrollViewPager;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

public class MyReserveActivity extends BaseActivity {
	private TitleView titleView;
	private RadioGroup tabGroup;
	RadioButton firstTab, secondTab;
	CanelScrollViewPager pager;
	private HotelTabLayout historyPage;
	private RouteTabLayout reservePage;
	/**
	 * Static, so the value is shared by every instance; initData resets it to 1 each time the
	 * screen is built.
	 */
	public static int currentTab = 1;

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_my_reserve;
	}

	@Override
	protected final void initViews() {

	}

	@Override
	protected final void initData() {
		currentTab = 1;
		titleView = (TitleView) findViewById(R.id.titleview);
		tabGroup = (RadioGroup) findViewById(R.id.group);
		pager = (CanelScrollViewPager) findViewById(R.id.vp_content);
		firstTab = (RadioButton) findViewById(R.id.rb_first);
		secondTab = (RadioButton) findViewById(R.id.rb_second);
		ArrayList<View> viewList = new ArrayList<>();
		historyPage = new HotelTabLayout(this);
		reservePage = new RouteTabLayout(this);
		// Order matters: RouteTabLayout is page 0, matching tab 1, and HotelTabLayout is page 1,
		// matching tab 2.
		viewList.add(reservePage);
		viewList.add(historyPage);
		ViewListPagerAdapter adapter = new ViewListPagerAdapter(viewList);

		pager.setAdapter(adapter);

		initListeners();
	}

	@Override
	protected final void initListeners() {
		titleView.showLeftIcon();
		tabGroup.setOnCheckedChangeListener(new ReserveTabListener(this));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a ReserveListFragment request with RESULT_OK and non-null data is routed on. Tab 1
		// goes to reservePage (page 0); any other tab value goes to historyPage.
		if (requestCode == ReserveListFragment.requestCode)
			if (resultCode == RESULT_OK)
				if (data != null) {
					if (currentTab == 1) {
						reservePage.onActivityResult(requestCode, resultCode, data);
					} else {
						historyPage.onActivityResult(requestCode, resultCode, data);
					}
				}
	}

}
