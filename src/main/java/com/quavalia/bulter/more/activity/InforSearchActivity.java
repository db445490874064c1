/*
 * Searches information items by keyword and lists the results. initData creates the infos list for
 * ImageDetailAdapter, adds a search input to the title bar and schedules the soft keyboard.
 * initListeners attaches the cancel, input, editor and item listeners. Pressing search on the
 * keyboard starts an InforSearchTask, and tapping a result opens InformationDetailActivity with
 * that item's id.
 */
package com.quavalia.bulter.more.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.adapter.ImageDetailAdapter;
import com.quavalia.bulter.more.bean.InfoListBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

/**
 * 信息搜索类
 */
public class InforSearchActivity extends BaseActivity {

    TitleView titleView;
    EditText searchEditText;
    private ListView listView;
    /**
     * Shared with ImageDetailAdapter; the item listener reads the tapped entry from it by
     * position.
     */
    ArrayList<InfoListBean> infos;
    ImageDetailAdapter adapter;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_information_search;
    }

    @Override
    protected final void initViews() {


    }

    @Override
    protected final void initData() {
        titleView = (TitleView) findViewById(R.id.title_bar);
        listView = (ListView) findViewById(R.id.profile_list);

        infos = new ArrayList<InfoListBean>();

        titleView.showLeftIcon();
        // The left icon is shown and then hidden, so the search input starts without it.
        titleView.getLeftIconButton().setVisibility(View.GONE);
        searchEditText = titleView.addSearchInput();

        adapter = new ImageDetailAdapter(this, infos);
        listView.setAdapter(adapter);

        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        boolean isFocus = searchEditText.isFocused();
        // Posted 100 ms later so it runs after setup; isFocus records whether the input took
        // focus.
        new Handler().postDelayed(new InforSearchSoftInputRunnable(this, isFocus), 100);//放在Handler中执行
    }

    @Override
    protected final void initListeners() {
        titleView.setRightText(getString(R.string.common_cancel), new InforSearchCancelClickListener(this));
        searchEditText.setOnClickListener(new InforSearchInputClickListener(this));
        searchEditText.setOnEditorActionListener(new InforSearchEditorActionListener(this));
        listView.setOnItemClickListener(new InforSearchItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }
}
