/*
 * Lists room groups that already have a room number, filled by RoomCardAllotLoadTask. The task
 * writes directly into the package-private rooms, members, roomsByKey, context and adapter fields.
 * The view shares its layout and list id with AllotRoomCardView but binds a RoomCardAdapter. The
 * constructor starts an initial load with type 0, and containsRoom lets callers check a room
 * number against the groups currently loaded.
 */
package com.quavalia.bulter.route.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.RoomCardAdapter;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.interf.DividerItemDecoration;
import com.quavalia.bulter.system.interf.TApplication;

import java.util.ArrayList;
import java.util.HashMap;

public final class RoomCardAllotView extends LinearLayout implements View.OnClickListener {
    ArrayList<GroupBean> rooms = new ArrayList();
    ArrayList<MemberBean> members = new ArrayList();
    HashMap<String, GroupBean> roomsByKey = new HashMap();
    Context context;
    RoomCardAdapter adapter;
    private RecyclerView recyclerView;

    public RoomCardAllotView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.route_card_allot_view, this);
        this.recyclerView = (RecyclerView) findViewById(R.id.rcv_allocation_card_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // The adapter holds this rooms instance, which the task edits in place before notifying
        // it.
        this.adapter = new RoomCardAdapter(this.context, this.rooms);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.context, 1, R.drawable.divider_color_list_e0));
        this.recyclerView.setAdapter(this.adapter);
        loadData(0);
    }

    /**
     * Passing 1 makes the finished load switch the pager to page 1.
     */
    public final void loadData(int position) {
        new RoomCardAllotLoadTask(this, TApplication.threadPool, position);
    }

    /**
     * Linear scan of the loaded groups. After a load, every group here has a non-empty room
     * number, because empty ones are filtered out, so a null or empty argument matches nothing.
     * Before the first result arrives, rooms is empty and this returns false.
     */
    public final boolean containsRoom(String roomNum) {
        for (int i = 0; i < this.rooms.size(); i++) {
            if (TextUtils.equals(((GroupBean) this.rooms.get(i)).getRoomNum(), roomNum)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(View arg0) {
    }
}
