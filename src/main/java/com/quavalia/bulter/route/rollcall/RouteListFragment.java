/*
 * Shows a paged, pull-to-refresh list of routes and holds the state the rollcall tasks share:
 * context, guide id, adapter, list view, page counter, route list and loading dialog. onCreateView
 * inflates the list view, and onActivityCreated builds the list, adapter, loading dialog and item
 * click handler. Only after both have run can loadRoutes or a refresh start a RouteListLoadTask,
 * which reads page and fills routes.
 */
package com.quavalia.bulter.route.rollcall;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.SelectRouteAdapter;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.widgets.pullview.OnRefreshListener;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import java.util.ArrayList;

public final class RouteListFragment extends Fragment implements
		OnRefreshListener {
	Context context;
	String guideId;
	SelectRouteAdapter adapter;
	PullToRefreshListView listView;
	/**
	 * One-based page number sent to the server; page 1 makes RouteListLoadTask clear routes before
	 * adding the results.
	 */
	int page = 1;
	ArrayList<RouteBean> routes;
	SweetAlertDialog loadingDialog;

	public RouteListFragment() {

	}

	/**
	 * guideId is set only here. The no-arg constructor leaves both null; context then falls back to
	 * the host activity in onActivityCreated.
	 */
	@SuppressLint("ValidFragment")
	public RouteListFragment(Context context, String guideId) {
		super();
		this.context = context;
		this.guideId = guideId;
	}

	public final void loadRoutes() {
		new RouteListLoadTask(this);
	}

	@Override
	public void onPullToDownRefresh() {
		page = 1;
		new RouteListLoadTask(this);
	}

	@Override
	public void onPullToUpRefresh() {
		// For example, page 2 becomes 3 and the third page is requested; if that request fails,
		// the load task steps it back to 2.
		page++;
		new RouteListLoadTask(this);
	}

	/**
	 * 
	 * <h3>Description</h3> Fragment的onActivityCreated（）函数
	 * 
	 * <h3>Parameters</h3>
	 * 
	 * @param savedInstanceState
	 *            参数
	 * 
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (context == null) {
			context = getActivity();
		}
		// Null before this point; the load task clears and fills this list, and item clicks index
		// into it by position.
		routes = new ArrayList<RouteBean>();
		adapter = new SelectRouteAdapter(context, routes);
		((ListView) listView.getRefreshableView()).setAdapter(adapter);
		listView.setOnRefreshListener(this);
		// 加载框
		loadingDialog = new SweetAlertDialog(context,
				SweetAlertDialog.PROGRESS_TYPE);
		// 点击事件
		((ListView) listView.getRefreshableView()).setOnItemClickListener(new RouteItemClickListener(this));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		listView = (PullToRefreshListView) inflater.inflate(
				R.layout.fragment_select_listview, container, false);
		return listView;
	}

}
