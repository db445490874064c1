/*
 * Shows guests grouped into rooms in a RecyclerView drawn by AllotRoomAdapter. LoadGuestGroupsTask
 * fills items with every guest, then builds groups, keyed by sort order in groupMap, from the
 * guests whose room number is "1". Every call to loadData repeats this, and each load clears all
 * three collections first. onClick does nothing.
 */
package com.quavalia.bulter.route.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.AllotRoomAdapter;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.interf.DividerItemDecoration;
import com.quavalia.bulter.system.interf.TApplication;

import java.util.ArrayList;
import java.util.HashMap;

public final class GuestGroupView extends LinearLayout implements
		View.OnClickListener {

	private RecyclerView recyclerView;
	public AllotRoomAdapter adapter;

	ArrayList<GroupBean> groups = new ArrayList<GroupBean>();
	HashMap<String, GroupBean> groupMap = new HashMap<String, GroupBean>();
	ArrayList<MemberBean> items = new ArrayList<MemberBean>();

	public GuestGroupView(Context c) {
		super(c);
		// 获取布局文件布局
		LayoutInflater.from(c).inflate(R.layout.fragment_movein, this);
		recyclerView = (RecyclerView) findViewById(R.id.group_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(c));

		// The adapter is built on the groups list that LoadGuestGroupsTask clears, refills and
		// sorts before notifying it.
		adapter = new AllotRoomAdapter(c, groups);
		recyclerView.addItemDecoration(new DividerItemDecoration(c,
				1, R.drawable.divider_shape));
		recyclerView.setAdapter(adapter);
		// 加载宾客分房数据
		loadData();
	}

	/**
	 * 加载宾客分房数据
	 */
	public final void loadData() {
		new LoadGuestGroupsTask(this, TApplication.threadPool);
	}

	@Override
	public final void onClick(View view) {

	}
}
