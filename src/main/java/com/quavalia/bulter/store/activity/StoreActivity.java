/*
 * Shows a store page as a pull-to-refresh list, with an inflated shop header placed above the rows
 * and a plain string adapter beneath it. The activity registers itself as the list's refresh
 * listener, and the title bar gets a back icon and the discount_and_activity title.
 */
package com.quavalia.bulter.store.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.pullview.OnRefreshListener;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

public class StoreActivity extends BaseActivity implements OnRefreshListener
{
	private TitleView titleView;
	private PullToRefreshListView listView;
	private View headerView;

	/**
	 * A zero-length array, so the adapter built in initData shows the header and no rows.
	 */
	private String[] listItems = new String[0];

	@Override
	protected final int getLayoutResId()
	{
		return R.layout.activity_store;
	}

	@Override
	protected final void initViews()
	{
	}

	@Override
	protected final void initData()
	{
		titleView = (TitleView) findViewById(R.id.titleView);
		listView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		// Inflated with a null parent, so the header root's layout parameters come from no parent;
		// it is attached to the list as a header below.
		headerView = LayoutInflater.from(this).inflate(R.layout.layout_store_header_view, null);
		headerView.findViewById(R.id.img_shop_logo);
		headerView.findViewById(R.id.tv_shop_name);
		headerView.findViewById(R.id.tv_business_time);
		// These two lookups search the activity layout, not headerView.
		findViewById(R.id.tv_shop_address);
		findViewById(R.id.tv_shop_phone);
		((ListView) listView.getRefreshableView()).addHeaderView(headerView);
		((ListView) listView.getRefreshableView()).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listItems));
		titleView.setTitle(R.string.discount_and_activity);
	}

	@Override
	protected final void initListeners()
	{
		titleView.showLeftIcon();
		// Registers this activity as the list's OnRefreshListener, whose two callbacks follow.
		listView.setOnRefreshListener(this);
	}

	@Override
	public final void onPullToDownRefresh()
	{

	}

	@Override
	public final void onPullToUpRefresh()
	{

	}

	@Override
	public void onClick(View v)
	{
	}
}
