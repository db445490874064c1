/*
 * Hosts a RecyclerView of room groups for allotting cards, which AllotRoomCardLoadTask fills. The
 * task reads and writes the package-private members, roomsByKey, rooms, context and adapter fields
 * directly, so those fields are the state the two classes share. Construction inflates the layout
 * and wires the list, divider and adapter, then starts a first load with type 0.
 */
package com.quavalia.bulter.route.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.AllotCardAdapter;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.interf.DividerItemDecoration;
import com.quavalia.bulter.system.interf.TApplication;

import java.util.ArrayList;
import java.util.HashMap;

public final class AllotRoomCardView extends LinearLayout implements View.OnClickListener {
    /**
     * Handed to the adapter as is; the load task clears and refills this same instance so the
     * adapter sees the new groups.
     */
    ArrayList<GroupBean> rooms = new ArrayList();
    ArrayList<MemberBean> members = new ArrayList();
    /**
     * Maps a member's sort-order key to its group, so members sharing a key end up in one group.
     */
    HashMap<String, GroupBean> roomsByKey = new HashMap();
    Context context;
    AllotCardAdapter adapter;
    private RecyclerView recyclerView;

    public AllotRoomCardView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.route_card_allot_view, this);
        this.recyclerView = (RecyclerView) findViewById(R.id.rcv_allocation_card_list);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.context, 1, R.drawable.divider_color_list_e0));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // The adapter must exist before loadData, because the task's onResult calls
        // notifyDataSetChanged on it.
        this.adapter = new AllotCardAdapter(this.context, this.rooms);
        this.recyclerView.setAdapter(this.adapter);
        loadData(0);
    }

    /**
     * Passing 1 makes the finished load switch the pager to its first page. Only a new task is
     * constructed here; nothing else is called on it.
     */
    public final void loadData(int position) {
        new AllotRoomCardLoadTask(this, TApplication.threadPool, position);
    }

    @Override
    public final void onClick(View arg0) {
    }
}
