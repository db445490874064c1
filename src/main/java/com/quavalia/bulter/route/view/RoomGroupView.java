/*
 * Shows room groups in a RecyclerView with dividers, drawn by ExpandableRouteAdapter from the
 * groups list. The data comes from LoadGroupsTask, which clears and refills items, groupMap and
 * groups and then notifies the adapter. The constructor runs loadData once, and it can be called
 * again to refresh.
 */
package com.quavalia.bulter.route.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.ExpandableRouteAdapter;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.interf.DividerItemDecoration;
import com.quavalia.bulter.system.interf.TApplication;

import java.util.ArrayList;
import java.util.HashMap;

public final class RoomGroupView extends LinearLayout {

    private RecyclerView recyclerView;
    private Context context;
    ExpandableRouteAdapter adapter;

    ArrayList<GroupBean> groups = new ArrayList<GroupBean>();
    ArrayList<MemberBean> items = new ArrayList<MemberBean>();

    HashMap<String, GroupBean> groupMap = new HashMap<String, GroupBean>();

    public RoomGroupView(Context c) {
        super(c);
        this.context = c;
        LayoutInflater.from(this.context)
                .inflate(R.layout.fragment_go_room, this);
        recyclerView = (RecyclerView) findViewById(R.id.room_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        // The adapter is built on the same groups list that LoadGroupsTask refills, before
        // loadData starts in the constructor.
        adapter = new ExpandableRouteAdapter(this.context, groups);
        recyclerView.addItemDecoration(new DividerItemDecoration(this.context,
                1, R.drawable.divider_shape));
        recyclerView.setAdapter(adapter);
        // 加载分房数据
        loadData();
    }

    /**
     * 加载分房房间
     */
    public final void loadData() {
        // Only the task object is constructed here; the reloaded groups arrive through
        // LoadGroupsTask.onResult.
        new LoadGroupsTask(this, TApplication.threadPool);
    }

}
