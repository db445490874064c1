/*
 * Shows the user's report results as five fragment pages under a tab strip, with one
 * TallyListFragment for each state code string. initData finds the views and calls initTabs, which
 * pairs titles with fragments by position and binds the tabs to the pager. When a screen started
 * with request code 1 returns RESULT_OK with a report, that report is marked cancelled on the "-1"
 * page, removed from the "2" page and added to the "5" page.
 */
package com.quavalia.bulter.tally.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.pullview.OnRefreshListener;
import com.quavalia.bulter.tally.adapter.PagerFragmentAdapter;
import com.quavalia.bulter.tally.bean.ReportAccountResultBean;
import com.quavalia.bulter.tally.service.ApiService;
import com.quavalia.bulter.tally.ui.TallyListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 总报账管理页面
 */
public class ReportAccountResultActivity extends BaseActivity implements OnRefreshListener {

    private TitleView titleView;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<TallyListFragment> pages;
    private List<String> titles;
    private PagerFragmentAdapter pagerAdapter;
    private TallyListFragment allPage;
    private TallyListFragment approvedPage;
    private TallyListFragment rejectedPage;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_report_account_result;
    }

    @Override
    protected final void initViews() {

    }

    @Override
    protected final void initData() {
        new ApiService();
        titleView = (TitleView) this.findViewById(R.id.activity_title);
        tabLayout = (TabLayout) this.findViewById(R.id.report_results_tabs);
        viewPager = (ViewPager) this.findViewById(R.id.report_results_viewpager);
        titleView.setTitle(R.string.tally_result_title);
        titles = new ArrayList<String>();
        pages = new ArrayList<TallyListFragment>();
        initTabs();
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
    }

    private void initTabs() {
        // The five titles pair by position with the five fragments added below.
        titles.add(this.getString(R.string.tally_result_not));
        titles.add(this.getString(R.string.tally_result_pass));
        titles.add(this.getString(R.string.tally_result_nopass));
        titles.add(this.getString(R.string.tally_result_cancel));
        titles.add(this.getString(R.string.tally_result_history));

        // The fragment codes, in order, are "-1", "1", "2", "5" and "6". The three fragments kept
        // in fields are the ones onActivityResult updates.
        allPage = new TallyListFragment(this, "-1");
        pages.add(allPage);
        pages.add(new TallyListFragment(this, "1"));
        approvedPage = new TallyListFragment(this, "2");
        pages.add(approvedPage);
        rejectedPage = new TallyListFragment(this, "5");
        pages.add(rejectedPage);
        pages.add(new TallyListFragment(this, "6"));
        // Each title is added as a tab here, and the same titles list also goes to the adapter
        // below.
        for (String title : titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }
        pagerAdapter = new PagerFragmentAdapter(getFragmentManager(), pages, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    @Override
    public final void onPullToDownRefresh() {

    }

    @Override
    public final void onPullToUpRefresh() {

    }

    @Override
    public void onClick(View arg0) {

    }

    @Override
    protected void onActivityResult(int rc, int result, Intent data) {
        // Request code 1 with result -1 (Activity.RESULT_OK) carries a report. The same object
        // goes to all three fragments in this order: cancel-mark, remove, add.
        if (1 == rc && -1 == result) {
            if (data != null) {
                ReportAccountResultBean report = (ReportAccountResultBean) data
                        .getSerializableExtra(getString(R.string.report_data));
                allPage.markItemCancelled(report);
                approvedPage.removeItem(report);
                rejectedPage.addItem(report);
            }
        }
        super.onActivityResult(rc, result, data);
    }

}
