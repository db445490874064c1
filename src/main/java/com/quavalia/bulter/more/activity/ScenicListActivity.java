/*
 * Lists scenic spots of one category in a pull-to-refresh list. initViews picks the category from
 * the intent extras by index, and its type id becomes cityId. initData sets up the adapter and
 * creates the first ScenicListTask. Pulling down resets pageIndex to 1 before creating a new task,
 * pulling up creates one with the current pageIndex, and loadScenics creates one for other callers
 * in the package. Tasks and listeners share the package-visible fields such as scenicItems,
 * pageIndex, pageCount and cityId.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.adapter.ImageCaptionAdapter;
import com.quavalia.bulter.more.api.ScenicService;
import com.quavalia.bulter.more.bean.ScenicBean;
import com.quavalia.bulter.more.bean.ScenicCategoryBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.pullview.OnRefreshListener;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class ScenicListActivity extends BaseActivity implements OnRefreshListener {

    private TitleView titleView;
    ScenicService dataManager;
    ImageCaptionAdapter scenicAdapter;

    private LinearLayout headerLayout;

    ArrayList<ScenicBean> scenicItems;

    PullToRefreshListView scenicList;

    ArrayList<ScenicCategoryBean> scenics;

    String[] cityNames;

    String cityName;

    String cityId;

    /**
     * Paging starts at 1, and onPullToDownRefresh is the only place in this class that resets it.
     */
    int pageIndex = 1;
    /**
     * Starts at 0 and is not changed anywhere in this class.
     */
    int pageCount = 0;

    private ScenicCategoryBean scenic;

    TextView emptyText;

    void loadScenics() {
        new ScenicListTask(this);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_scenic_list;
    }

    @Override
    protected final void initViews() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cityName = extras.getString(getString(R.string.city_name));
            // The extras carry the city name, the full category list and the chosen index, each
            // under a key held in a string resource.
            scenics = (ArrayList<ScenicCategoryBean>) extras.getSerializable(getString(R.string.scenic));
            int index = extras.getInt(getString(R.string.home_menu_index));
            // The index must fall inside the list; index 2 of five categories picks the third one.
            scenic = scenics.get(index);
            // cityId takes the chosen category's type id.
            cityId = scenic.getCategoryTypeId();
        }
    }

    @Override
    protected final void initData() {
        scenicItems = new ArrayList<ScenicBean>();
        dataManager = new ScenicService();
        // Sized to the category count, so five categories give five slots; it is not filled here.
        cityNames = new String[scenics.size()];

        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.scenic_list);

        emptyText = (TextView) findViewById(R.id.textEmpty);
        headerLayout = (LinearLayout) findViewById(R.id.layoutScenicHeader);

        scenicList = (PullToRefreshListView) findViewById(R.id.listScenic);
        ((ListView) scenicList.getRefreshableView()).setDividerHeight(getResources().getDimensionPixelSize(R.dimen.project_base_info_line_height));

        // emptyText is set to the chosen category's name.
        emptyText.setText(scenic.getCategoryTypeName());
        scenicAdapter = new ImageCaptionAdapter(this, scenicItems);
        scenicList.setOnRefreshListener(this);
        ((ListView) scenicList.getRefreshableView()).setAdapter(scenicAdapter);
        // The first page is requested as soon as the list and adapter are set up.
        new ScenicListTask(this);
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        titleView.setRightIcon(R.drawable.icon_picker, new ScenicPickerClickListener(this));
        // Taps on the header are handled by ScenicClearFilterListener.
        headerLayout.setOnClickListener(new ScenicClearFilterListener(this));
        ((ListView) scenicList.getRefreshableView()).setOnItemClickListener(new ScenicItemClickListener(this));
    }

    @Override
    public final void onPullToDownRefresh() {
        pageIndex = 1;
        new ScenicListTask(this);
    }

    @Override
    public final void onPullToUpRefresh() {
        new ScenicListTask(this);
    }

    @Override
    public void onClick(View v) {
    }
}
