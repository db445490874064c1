/*
 * Searches recruiting schools by keyword and shows the results in a pull-to-refresh list. initData
 * creates the addresses list, hands that same instance to CoverListAdapter, adds a search input to
 * the title bar and schedules the soft keyboard. initListeners wires the refresh, cancel, input,
 * editor and item-click handlers. Both refresh directions call searchAcademy with currentKeyword
 * and differ only in how they set page, which together with currentKeyword is the paging state
 * kept across refreshes.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.adapter.CoverListAdapter;
import com.quavalia.bulter.more.bean.AddressBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.pullview.OnRefreshListener;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 招生学校析搜索类
 */
public class AcademySearchActivity extends BaseActivity implements OnRefreshListener {

    TitleView titleView;
    EditText searchEditText;
    String keyword;
    /**
     * Backing list of the adapter, which receives this same object in initData, so it should be
     * changed in place rather than replaced.
     */
    ArrayList<AddressBean> addresses;
    CoverListAdapter adapter;
    PullToRefreshListView pullListView;

    //分页相关
    int page = 1;
    String currentKeyword;

    /**
     * 搜索信息
     */
    void searchAcademy(String keyword) {
        // Each call creates a new AcademySearchTask bound to this activity and the given keyword;
        // no reference to it is kept.
        new AcademySearchTask(this, keyword);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_academy_search;
    }

    @Override
    protected final void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The initial keyword arrives under the bundle id key; without extras it stays null.
            keyword = extras.getString(getString(R.string.bundle_id));
        }
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) findViewById(R.id.title_bar);
        pullListView = (PullToRefreshListView) findViewById(R.id.profile_list);
        addresses = new ArrayList<AddressBean>();
        titleView.getLeftIconButton().setVisibility(View.GONE);
        searchEditText = titleView.addSearchInput();
        adapter = new CoverListAdapter(this, addresses);
        pullListView.getRefreshableView().setAdapter(adapter);
        pullListView.getRefreshableView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.common_one_pix_height));

        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        boolean isFocus = searchEditText.isFocused();
        // The keyboard runnable is posted 100 ms later so it runs after the current setup. isFocus
        // records whether requestFocus actually gave the field focus.
        new Handler().postDelayed(new AcademySearchKeyboardRunnable(this, isFocus), 100);//放在Handler中执行
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        pullListView.setOnRefreshListener(this);
        titleView.setRightText(getString(R.string.common_cancel), new AcademySearchBackListener(this));
        searchEditText.setOnClickListener(new AcademySearchSwitchListener(this));
        searchEditText.setOnEditorActionListener(new AcademySearchEditorListener(this));
        pullListView.getRefreshableView().setOnItemClickListener(new AcademySearchItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public final void onPullToDownRefresh() {
        // Pulling down starts over from the first page, e.g. page 4 becomes 1.
        page = 1;
        searchAcademy(currentKeyword);
        LogUtils.debug("onPullToDownRefresh+++++");
    }

    /**
     * 上提加载更多
     */
    @Override
    public final void onPullToUpRefresh() {
        // Pulling up asks for the next page with the same keyword, e.g. page 1 becomes 2.
        page++;
        searchAcademy(currentKeyword);
        LogUtils.debug("onPullToUpRefresh+++++");
    }
}
