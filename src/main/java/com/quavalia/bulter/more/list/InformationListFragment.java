/*
 * Shows a paged, pull-to-refresh list of information entries for one category, with a banner
 * carousel added as a list header when banners exist. initView builds the views and empty lists,
 * initData wires the banner, row and refresh listeners, and loadData starts the first
 * InformationLoadTask. The task and both click listeners read and write this fragment's
 * package-private fields directly: pageNumber picks the page fetched, items holds banners and
 * headerItems holds list rows. The carousel auto-scrolls only between onVisible and onInvisible.
 */
package com.quavalia.bulter.more.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.adapter.ImageDetailAdapter;
import com.quavalia.bulter.more.bean.BannerBean;
import com.quavalia.bulter.more.bean.InformationBean;
import com.quavalia.bulter.more.bean.InfoListBean;
import com.quavalia.bulter.system.fragment.LazyLoadFragment;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.AdvertisementView;
import com.quavalia.bulter.system.widgets.pullview.OnRefreshListener;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 资讯列表项
 */
public final class InformationListFragment extends LazyLoadFragment implements OnRefreshListener
{
    //当前分类
    String category;
    //当前上下文
    Context context;

    //轮播图数据
    ArrayList<BannerBean> items;
    //列表数据
    ArrayList<InfoListBean> headerItems;
    //适配器
    ImageDetailAdapter adapter;
    //当前页码
    int pageNumber = 1;
    //广告滚动控件
    AdvertisementView advertisement;
    //滚动列表控件
    PullToRefreshListView listView;
    //头部视图
    View headerView;
    //资讯详情
    InformationBean result;
    //显示标题
    TextView headerText;
    //广告指示
    RadioGroup filterGroup;

    /**
     * The no-argument constructor leaves context and category null; context then falls back to the
     * host activity in initView. initData and InformationLoadTask read category.
     */
    public InformationListFragment()
    {}

    /**
     * 初始化页面类别
     * @param context
     */
    @SuppressLint("ValidFragment")
    public InformationListFragment(Context context, String category)
    {
        this.context = context;
        this.category = category;
    }

    @Override
    protected void initView()
    {
        // Context is null when the no-argument constructor was used. Falling back to the host
        // activity keeps the inflate and resource calls below working.
        if (context == null) {
            context = getActivity();
        }
        items = new ArrayList<>();
        headerItems = new ArrayList<>();
        // rootView is cast to the pull-to-refresh list itself, so the inflated layout's root must
        // be a PullToRefreshListView.
        listView = (PullToRefreshListView) rootView;
        // The header is inflated here but not attached. InformationLoadTask adds it only when a
        // load returns banners and removes it when none come back.
        headerView = View.inflate(context, R.layout.layout_header_information, null);
        advertisement = (AdvertisementView) headerView.findViewById(R.id.information_ad_view);
        headerText = (TextView) headerView.findViewById(R.id.tvImageTitle);
        // The indicator group and title text live in the header layout and are later handed to the
        // carousel by the load task.
        filterGroup = (RadioGroup) headerView.findViewById(R.id.indicator);
        ((ListView) listView.getRefreshableView()).setVerticalScrollBarEnabled(false);
        ((ListView) listView.getRefreshableView()).setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.divide_height));

        // The adapter is given headerItems, the same list that InformationLoadTask clears and
        // fills before calling notifyDataSetChanged.
        adapter = new ImageDetailAdapter(context, headerItems);
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);
    }

    /**
     * Uses advertisement and listView, so initView must have run before this.
     */
    @Override
    protected void initData()
    {
        //设置广告栏点击事件
        advertisement.setListener(new InformationItemSelectListener(this));
        //设置点击事件
        ((ListView) listView.getRefreshableView()).setOnItemClickListener(new InformationItemClickListener(this));
        //设置上拉刷新
        listView.setOnRefreshListener(this);
    }

    @Override
    protected void loadData()
    {
        // No reference to the task is kept. Each load creates a new InformationLoadTask that reads
        // category and pageNumber from this fragment.
        new InformationLoadTask(this);
    }


    @Override
    protected void onInvisible()
    {
        //结束广告翻页
        if(advertisement != null)
        {
            // The null check covers a visibility change that arrives before initView has created
            // the carousel.
            advertisement.stopAutoScroll();
        }
    }

    @Override
    protected void onVisible()
    {
        //开始广告显示
        if(advertisement != null)
        {
            // Auto scroll restarts every time the fragment becomes visible, with the same null
            // guard as onInvisible.
            advertisement.startAutoScroll();
        }
    }

    @Override
    public void onPullToDownRefresh()
    {
        // Resetting to page 1 makes the task clear headerItems before adding rows, so a pull-down
        // replaces the list instead of appending.
        this.pageNumber = 1;
        new InformationLoadTask(this);
        LogUtils.debug("onPullToDownRefresh+++++");
    }

    /**
     * The page is advanced before the task starts because doInBackground reads pageNumber. A
     * failed load steps it back.
     */
    @Override
    public void onPullToUpRefresh()
    {
        // For example, the first pull-up from page 1 asks for page 2; if that load fails, the task
        // sets pageNumber back to 1.
        this.pageNumber = this.pageNumber + 1;
        new InformationLoadTask(this);
        LogUtils.debug("onPullToUpRefresh+++++");
    }
}
