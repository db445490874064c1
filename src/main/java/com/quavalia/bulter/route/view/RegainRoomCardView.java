/*
 * Shows room groups for regaining cards in a RecyclerView that RegainRoomCardLoadTask fills. The
 * task works directly on the package-private rooms, members, roomsByKey, context and adapter
 * fields. Because the adapter is given the rooms list itself, the task's in-place edits followed
 * by notifyDataSetChanged are what update the screen. The constructor sets up the list and starts
 * the first load.
 */
package com.quavalia.bulter.route.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.RegainCardAdapter;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.interf.DividerItemDecoration;
import com.quavalia.bulter.system.interf.TApplication;

import java.util.ArrayList;
import java.util.HashMap;

public final class RegainRoomCardView extends LinearLayout {
    ArrayList<GroupBean> rooms = new ArrayList();
    ArrayList<MemberBean> members = new ArrayList();
    HashMap<String, GroupBean> roomsByKey = new HashMap();
    Context context;
    RegainCardAdapter adapter;
    private RecyclerView recyclerView;

    public RegainRoomCardView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.route_card_regain_view, this);
        this.recyclerView = (RecyclerView) findViewById(R.id.rcv_regain_card_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // The adapter is created before loadData, since the task's onResult refreshes it.
        this.adapter = new RegainCardAdapter(this.context, this.rooms);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.context, 1, R.drawable.divider_color_list_e0));
        this.recyclerView.setAdapter(this.adapter);
        loadData();
    }

    /**
     * Each call builds a fresh task; unlike the allot views, it takes no argument to switch pages.
     */
    public final void loadData() {
        new RegainRoomCardLoadTask(this, TApplication.threadPool);
    }
}
