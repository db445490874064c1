/*
 * Shows travel information as tabs, with one InformationListFragment for each information type.
 * initData creates the empty lists, the pager adapter over fragments and tabTitles, and
 * TravelInfoLoadTask. initTab turns the entries of tabItems into tab titles and fragments, then
 * links the TabLayout to the pager. An empty tabItems gives no tabs.
 */
package com.quavalia.bulter.more.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.adapter.TabPagerAdapter;
import com.quavalia.bulter.more.bean.InformationTypeBean;
import com.quavalia.bulter.more.list.InformationListFragment;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.CanelScrollViewPager;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

public class TravelInformationActivity extends BaseActivity {

    private TitleView titleView;
    TabLayout tabLayout;
    CanelScrollViewPager viewPager;
    ArrayList<InformationListFragment> fragments;
    ArrayList<String> tabTitles;
    /**
     * Information types read by initTab; the list is empty right after initData.
     */
    ArrayList<InformationTypeBean> tabItems;

    TabPagerAdapter pagerAdapter;

    // Builds one tab and one fragment per information type.
    void initTab() {
        // Each type adds one title and one fragment, so both lists keep the same length and order.
        for (InformationTypeBean typeBean : tabItems) {
            LogUtils.debug("initTab" + typeBean.getTypeName());
            tabTitles.add(typeBean.getTypeName());
            fragments.add(new InformationListFragment(this, typeBean.getTypeId()));
        }
        // The adapter is told about the new pages before the TabLayout reads from it.
        pagerAdapter.notifyDataSetChanged();
        tabLayout = (TabLayout) findViewById(R.id.myTabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // More than five tabs scroll and five or fewer share the width, so 6 types give a
        // scrollable bar and 5 a fixed one.
        tabLayout.setTabMode(fragments.size() > 5 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_travel_information;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) findViewById(R.id.titleView);
        tabLayout = (TabLayout) findViewById(R.id.myTabLayout);
        viewPager = (CanelScrollViewPager) findViewById(R.id.viewPager);

        titleView.setTitle(R.string.information);
        titleView.showLeftIcon();

        tabTitles = new ArrayList<String>();
        fragments = new ArrayList<InformationListFragment>();
        tabItems = new ArrayList<InformationTypeBean>();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.lockTouch(true);
        viewPager.setAdapter(pagerAdapter);

        // The adapter starts with no pages; tabs and pages are added only by initTab.
        new TravelInfoLoadTask(this);
    }

    @Override
    protected final void initListeners() {
        // The search icon is handled by InforSearchClickListener.
        titleView.setRightIcon(R.drawable.icon_search, new InforSearchClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }
}
