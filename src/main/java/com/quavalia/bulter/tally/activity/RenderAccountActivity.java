/*
 * Edits one route's accounts on a seven-page tabbed pager: a summary page, then list pages for the
 * record types. initViews takes the route id and guide value from the intent or, when there are no
 * extras, from the route manager. initData builds the pages and starts AccountRecordsLoader on the
 * shared thread pool. The record lists are package-visible fields that loader classes in this
 * package can reach, and refreshPages copies currentRecord and the lists into the pages. The
 * floating button opens an add screen for the current tab, and a returned result clears one list
 * and starts ReportAccountsLoader.
 */
package com.quavalia.bulter.tally.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.CanelScrollViewPager;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.adapter.TitledPagerAdapter;
import com.quavalia.bulter.tally.bean.ReportAccountBean;
import com.quavalia.bulter.tally.view.AccountEditView;
import com.quavalia.bulter.tally.view.AccountListView;
import com.quavalia.bulter.tally.view.HotelsListView;
import com.quavalia.bulter.tally.view.OtherListView;
import com.quavalia.bulter.tally.view.RestaurantListView;
import com.quavalia.bulter.tally.view.SceneriesListView;
import com.quavalia.bulter.tally.view.TallyRecordView;

import common.AppUtils;

import java.util.ArrayList;

/**
 * 编辑录账页面
 */
public class RenderAccountActivity extends BaseActivity {

    private CanelScrollViewPager viewPager;
    private TabLayout tabLayout;
    TitleView titleView;
    /**
     * Static, so it is shared with other activities: RestaurantAddActivity stamps new records with
     * it. Each run of initViews overwrites it, and it is null until the first run.
     */
    public static String accountId = null;
    String guideName;
    private ArrayList<View> pages;
    AccountEditView summaryPage;
    RestaurantListView otherPage;
    OtherListView restaurantPage;
    HotelsListView hotelPage;
    SceneriesListView sceneryPage;
    AccountListView shoppingPage;
    TallyRecordView transportPage;

    String startDate;
    String endDate;
    ReportAccountBean currentRecord;
    ArrayList<ReportAccountBean> sceneryRecords = new ArrayList<ReportAccountBean>();
    ArrayList<ReportAccountBean> hotelRecords = new ArrayList<ReportAccountBean>();
    ArrayList<ReportAccountBean> otherRecords = new ArrayList<ReportAccountBean>();
    ArrayList<ReportAccountBean> restaurantRecords = new ArrayList<ReportAccountBean>();
    ArrayList<ReportAccountBean> shoppingRecords = new ArrayList<ReportAccountBean>();
    ArrayList<ReportAccountBean> transportRecords = new ArrayList<ReportAccountBean>();
    ArrayList<ReportAccountBean> recordList;

    private TitledPagerAdapter pagerAdapter;
    /**
     * Pager index that onClick reads to choose the add screen; it starts at 0, so the pager opens
     * on the summary page.
     */
    int currentTab = 0;
    int lastTab = 0;
    /**
     * Request code for every add screen that onClick starts; onActivityResult acts only on results
     * that carry it.
     */
    public static int requestCode = 1;

    /**
     * The loader is not kept, so all of its work is driven from its constructor, with
     * TApplication.threadPool passed in.
     */
    static void startRenderAccountTask(RenderAccountActivity activity) {
        new ReportPreviewLoader(activity, TApplication.threadPool);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_render_accounts;
    }

    @Override
    protected final void initViews() {
        Bundle b = this.getIntent().getExtras();
        // Extras take priority; with no extras, both values come from the current route in
        // TApplication.routeManager.
        if (b != null) {
            accountId = b.getString(getString(R.string.text_routeid));
            guideName = b.getString(getString(R.string.text_billstype));
        } else {
            accountId = TApplication.routeManager.getRouteId();
            guideName = TApplication.routeManager.getGuideCompanyId();
        }
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) this.findViewById(R.id.activity_title);
        titleView.setTitle(this.getString(R.string.tally_render_account));
        viewPager = (CanelScrollViewPager) this.findViewById(R.id.render_account_content);
        tabLayout = (TabLayout) this.findViewById(R.id.render_tabs);
        tabLayout.setTabTextColors(getResources().getColor(R.color.tally_text_default),
                getResources().getColor(R.color.tally_primary));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.tally_primary));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        pages = new ArrayList<View>();
        summaryPage = new AccountEditView(this);
        otherPage = new RestaurantListView(this);
        hotelPage = new HotelsListView(this);
        restaurantPage = new OtherListView(this);
        sceneryPage = new SceneriesListView(this);
        shoppingPage = new AccountListView(this);
        transportPage = new TallyRecordView(this);
        // The add order fixes the indices onClick uses: 0 summaryPage, 1 sceneryPage, 2 hotelPage,
        // 3 otherPage, 4 shoppingPage, 5 restaurantPage, 6 transportPage.
        pages.add(summaryPage);
        pages.add(sceneryPage);
        pages.add(hotelPage);
        pages.add(otherPage);
        pages.add(shoppingPage);
        pages.add(restaurantPage);
        pages.add(transportPage);

        final String[] titles = getResources().getStringArray(R.array.tally_render_types);
        pagerAdapter = new TitledPagerAdapter(titles, this, pages);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is bound to the pager only after the adapter is set, and the tabs are then
        // taken from that same adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // Record loading starts only after the pager and every page view exist, so the views are
        // in place before any loaded data can reach them.
        viewPager.setCurrentItem(currentTab);
        // 加载流水
        new AccountRecordsLoader(this, TApplication.threadPool);

    }

    @Override
    protected final void initListeners() {
        // The title bar's right button saves through RenderAccountClickListener, and page changes
        // go to RenderAccountPageListener.
        titleView.showLeftIcon();
        titleView.setRightButtonTextWithListener(this.getString(R.string.tally_save_text),
                new RenderAccountClickListener(this));
        viewPager.setOnPageChangeListener(new RenderAccountPageListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                // Only tabs 1 to 4 have an add screen, and tabs 0, 5 and 6 do nothing. For
                // example, on tab 3 (otherPage) the button opens RestaurantAddActivity.
                switch (currentTab) {
                    case 1:
                        // 景点门票
                        AppUtils.startActivityForResult(this, SceneriesAddActivity.class, requestCode);
                        break;
                    case 2:
                        // 宾馆住房
                        AppUtils.startActivityForResult(this, HotelsAddActivity.class, requestCode);
                        break;
                    case 3:
                        // 餐厅用餐
                        AppUtils.startActivityForResult(this, RestaurantAddActivity.class, requestCode);
                        break;
                    case 4:
                        // 其它花费
                        AppUtils.startActivityForResult(this, OthersAddActivity.class, requestCode);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int rc, int result, Intent data) {
        // Only results for this activity's requestCode that come back with RESULT_OK are handled;
        // every result still reaches the base class below.
        if (rc == requestCode && result == Activity.RESULT_OK) {
            if (data != null) {
                String type = data.getStringExtra(getString(R.string.flag_subject));
                LogUtils.debug("type--->" + type);
                if (!AppUtils.isBlank(type)) {
                    // type must be a decimal string, or Integer.valueOf throws
                    // NumberFormatException. Each value from 4 to 9 clears one list, so "5" clears
                    // hotelRecords; any other number clears nothing, but the reload below still
                    // starts.
                    switch (Integer.valueOf(type)) {
                        case 4:
                            // 刷新景点的门票列表
                            sceneryRecords.clear();
                            break;

                        case 5:
                            // 刷新酒店住宿列表
                            hotelRecords.clear();
                            break;

                        case 6:
                            // 刷新餐厅用餐列表
                            otherRecords.clear();
                            break;

                        case 7:
                            restaurantRecords.clear();
                            break;

                        case 8:
                            // 刷新购物列表
                            shoppingRecords.clear();
                            break;

                        case 9:
                            // 刷新交通列表
                            transportRecords.clear();
                            break;
                    }

                    // A reload starts for every non-blank type, and the loader gets the same type
                    // string.
                    new ReportAccountsLoader(this, TApplication.threadPool, type);
                }
            }
        }
        super.onActivityResult(rc, result, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The summary page is saved on every destroy, after the base class's own teardown has run.
        summaryPage.saveAccount();
    }

    /**
     * 填充界面内容
     */
    public final void refreshPages() {
        // The summary page builds its views before it receives currentRecord. The list pages then
        // get the current contents of the six lists, with transportPage using setRecords instead
        // of setItems.
        summaryPage.initViews(this);
        summaryPage.setRecord(currentRecord);
        sceneryPage.setItems(sceneryRecords);
        hotelPage.setItems(hotelRecords);
        otherPage.setItems(otherRecords);
        restaurantPage.setItems(restaurantRecords);
        shoppingPage.setItems(shoppingRecords);
        transportPage.setRecords(transportRecords);
    }

}
