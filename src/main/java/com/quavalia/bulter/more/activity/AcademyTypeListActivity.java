/*
 * Lists the recruiting schools of one category with paging. GuideAcademyItemClickListener opens it
 * with the category id under the bundle id key and its name under the bundle name key, and
 * initViews reads these into keyword and title. initData builds the list and adapter, sets the
 * title and creates the first AcademyTypeListTask. Each pull refresh adjusts page and then creates
 * another task with this activity.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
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
 * 信息列表类
 */
public class AcademyTypeListActivity extends BaseActivity implements OnRefreshListener {

    TitleView titleView;
    PullToRefreshListView pullListView;
    /**
     * Shared with CoverListAdapter, which gets this same instance in initData.
     */
    ArrayList<AddressBean> addresses;


    String keyword;

    private String title;
    CoverListAdapter adapter;
    private EditText searchEditText;

    //分页相关
    int page = 1;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_common_type_list;
    }

    @Override
    protected final void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, both keyword and title stay null, and the null title is what
            // setTitle then receives.
            keyword = extras.getString(getString(R.string.bundle_id));
            title = extras.getString(getString(R.string.bundle_name));
        }
    }

    @Override
    protected final void initData() {
        addresses = new ArrayList<AddressBean>();
        titleView = (TitleView) findViewById(R.id.title_bar);
        pullListView = (PullToRefreshListView) findViewById(R.id.type_list);
        searchEditText = (EditText) findViewById(R.id.serarch_edit_text);
        titleView.showLeftIcon();
        titleView.setTitle(title);
        adapter = new CoverListAdapter(this, addresses);
        pullListView.getRefreshableView().setAdapter(adapter);
        pullListView.getRefreshableView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.common_one_pix_height));
        new AcademyTypeListTask(this);
    }

    @Override
    protected final void initListeners() {
        pullListView.setOnRefreshListener(this);
        pullListView.getRefreshableView().setOnItemClickListener(new AcademyTypeItemClickListener(this));
        searchEditText.setOnClickListener(new AcademyTypeSearchClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public final void onPullToDownRefresh() {
        // Resets paging to the first page before reloading.
        page = 1;
        new AcademyTypeListTask(this);
        LogUtils.debug("onPullToDownRefresh+++++");
    }

    /**
     * 上提加载更多
     */
    @Override
    public final void onPullToUpRefresh() {
        // Moves to the next page before reloading, so successive pulls give pages 2, 3, 4 and so
        // on.
        page++;
        new AcademyTypeListTask(this);
        LogUtils.debug("onPullToUpRefresh+++++");
    }
}
