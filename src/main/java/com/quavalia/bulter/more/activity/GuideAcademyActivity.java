/*
 * Shows the recruiting-school categories in a grid. initData creates the types list, gives it to
 * ImageLabelAdapter and creates a GuideAcademyTypeTask that fills the list and notifies the
 * adapter. Tapping a cell opens AcademyTypeListActivity for that category through
 * GuideAcademyItemClickListener.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;
import android.widget.GridView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.adapter.ImageLabelAdapter;
import com.quavalia.bulter.more.bean.ContactBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

/**
 * 招生学校类
 */
public class GuideAcademyActivity extends BaseActivity {

    private TitleView titleView;
    private GridView gridView;
    ImageLabelAdapter adapter;
    /**
     * Package-visible so the task can refill it and the item listener can read the tapped
     * category.
     */
    ArrayList<ContactBean> types;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_guide_academy;
    }

    @Override
    protected final void initViews() {

    }

    @Override
    protected final void initData() {
        types = new ArrayList<ContactBean>();

        titleView = (TitleView) findViewById(R.id.title_bar);
        gridView = (GridView) findViewById(R.id.academy_gridview);

        adapter = new ImageLabelAdapter(this, types);
        titleView.setTitle(getString(R.string.title_guide_academy));
        titleView.showLeftIcon();
        gridView.setAdapter(adapter);
        new GuideAcademyTypeTask(this);
    }

    /**
     * 设置监听
     */
    @Override
    protected final void initListeners() {
        gridView.setOnItemClickListener(new GuideAcademyItemClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }
}
