/*
 * Shows a paged, pull-to-refresh list of restaurant reservation orders filtered by a keyword.
 * onCreateView inflates the list, and onActivityCreated builds the loading dialog, the item list
 * and the adapter, wires the listeners and starts the first load. Each load is a
 * ReserveListLoadTask on the shared thread pool that reads pageIndex and writes items,
 * previousCount and pageIndex back here. removeItem drops one order by id from outside the
 * fragment.
 */
package com.quavalia.bulter.more.list;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.adapter.OrderListAdapter;
import com.quavalia.bulter.more.bean.OrderInfoBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.widgets.pullview.OnRefreshListener;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 预定列表
 */
public final class ReserveListFragment extends Fragment implements OnRefreshListener
{
    /**
     * Static and public. Both reservation click listeners pass this value when opening the info
     * screen for a result.
     */
    public static int requestCode = 1;
    //当前上下文
    Context context;
    //当前页码
    int pageIndex = 1;
    //进度条
    SweetAlertDialog loadingDialog;
    //滚动列表控件
    PullToRefreshListView listView;
    //列表数据
    ArrayList<OrderInfoBean> items;
    //前一次数据列表个数
    int previousCount = 0;
    //适配器
    OrderListAdapter adapter;
    //是否装载完毕
    private boolean loaded = false;
    /**
     * Null when the no-argument constructor was used; it is passed unchanged to every load.
     */
    private String keyword;

    /**
     * The no-argument constructor leaves context and keyword null; context then falls back to the
     * host activity in onActivityCreated.
     */
    public ReserveListFragment()
    {}

    /**
     * 初始化页面类别
     * @param context
     */
    @SuppressLint("ValidFragment")
    public ReserveListFragment(Context context, String keyword)
    {
        this.context = context;
        this.keyword = keyword;
    }

    /**
     * 加载预定列表
     *
     * @param keyword
     */
    private void loadReserves(String keyword)
    {
        // Each call queues a new task on TApplication.threadPool. The keyword is copied into the
        // task when it is created.
        new ReserveListLoadTask(this, TApplication.threadPool, keyword);
    }

    /**
     * 删除对应的项
     *
     * @param orderId
     */
    public void removeItem(String orderId)
    {
        // Only the first order with a matching id is removed, and TextUtils.equals treats two
        // nulls as equal. When nothing matches, the list is unchanged but the adapter is still
        // notified.
        for (int i = 0; i < items.size(); i++)
        {
            if (TextUtils.equals(orderId, items.get(i).getId()))
            {
                items.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        if (items.size() == 0)
        {
            // Once the list is empty, the load-more footer state is reset.
            listView.resetLoadMore();
        }
    }

    /**
     * 是否已装载
     *
     * @return
     */
    public boolean isLoaded()
    {
        // loaded becomes true in onActivityCreated before any data arrives, so it marks setup
        // done, not data received.
        return loaded;
    }

    @Override
    public void onPullToDownRefresh()
    {
        // With pageIndex at 1, the task clears items and resets load more before adding the fresh
        // page.
        pageIndex = 1;
        loadReserves(keyword);
    }

    @Override
    public void onPullToUpRefresh()
    {
        // pageIndex is not changed here. The task advances it after a full page, so this pull-up
        // fetches the page after the last one loaded.
        loadReserves(keyword);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Falls back to the host activity when the no-argument constructor left context null.
        if (context == null) {
            context = getActivity();
        }
        loadingDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText(getString(R.string.loading_info));
        loadingDialog.setCanceledOnTouchOutside(false);

        loaded = true;

        // items and adapter are created here, so removeItem and the load task depend on
        // onActivityCreated having run.
        items = new ArrayList<>();
        adapter = new OrderListAdapter(context, items);
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);

        //设置上拉下拉刷新监听
        listView.setOnRefreshListener(this);

        new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        ((ListView) listView.getRefreshableView()).setOnItemClickListener(new ReserveItemClickListener(this));

        //加载预定列表
        loadReserves(keyword);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // onCreateView runs before onActivityCreated, so listView is set by the time the adapter
        // and listeners are attached.
        listView = (PullToRefreshListView) inflater.inflate(R.layout.layout_payment_record, container, false);
        return listView;
    }
}
