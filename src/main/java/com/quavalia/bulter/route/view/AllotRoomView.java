/*
 * A room-assignment screen. It shows a tabbed, letter-indexed list of unassigned guests
 * (memberList) and, in the bottom bar, a list of guests picked for the next room (pendingMembers).
 * LoadAllotRoomsTask fills memberList and rooms, and sortMembers re-sorts memberList for a tab
 * position. The submit button turns pendingMembers into a room, and allotMembers pairs up everyone
 * left in memberList automatically. Each new room gets a group id one higher than the id of the
 * last entry in rooms, or "1" when rooms is empty. It is added to rooms and then saved in the
 * background through MemberStatusUpdater.
 */
package com.quavalia.bulter.route.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.AllotRoomActivity;
import com.quavalia.bulter.route.adapter.SimpleRouteAdapter;
import com.quavalia.bulter.route.adapter.SortableRouteAdapter;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.RouteSorter;
import com.quavalia.bulter.system.view.CaculSizeListView;
import com.quavalia.bulter.system.view.LetterIndexView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import common.AppUtils;

public final class AllotRoomView extends LinearLayout implements
        View.OnClickListener {

    /**
     * This must be an AllotRoomActivity, because onClick, allotMembers and LoadAllotRoomsTask cast
     * it to call updateCounts.
     */
    Context context;
    private TabLayout tabLayout;
    LinearLayout bottomBar;
    private CaculSizeListView roomListView;
    TextView summaryText;
    private Button submitButton;
    ListView memberListView;
    // 字母索引右侧栏
    public LetterIndexView letterIndex;

    // 当前分房房间列表
    ArrayList<MemberBean> pendingMembers = new ArrayList<MemberBean>();
    /**
     * The keys are guest phone numbers. LoadAllotRoomsTask leaves out any guest whose phone is a
     * key here, and submitting a room clears the map.
     */
    Map<String, String> nameMap = new HashMap<String, String>();

    // 所有住宿宾客信息
    ArrayList<MemberBean> memberList = new ArrayList<MemberBean>();

    // 选中排序
    int sortMode = 0;

    // 分房对象列表
    ArrayList<GroupBean> rooms;
    // 已选列表适配器
    SimpleRouteAdapter roomAdapter;
    // 所有入住宾客列表适配器
    SortableRouteAdapter memberAdapter;

    // 字母索引提示
    TextView letterHint;
    /**
     * Inflates the layout into this view, binds the two adapters to pendingMembers and memberList,
     * adds three tabs, and starts LoadAllotRoomsTask, whose onResult later fills the lists.
     * Listeners and the letter index are attached after the load is started.
     */
    public AllotRoomView(Context c) {
        super(c);
        this.context = c;
        LayoutInflater.from(this.context).inflate(R.layout.fragment_allot_room,
                this);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        bottomBar = (LinearLayout) findViewById(R.id.panel_bottom_bar);
        roomListView = (CaculSizeListView) findViewById(R.id.room_listview);
        summaryText = (TextView) findViewById(R.id.allot_summary_button);
        submitButton = (Button) findViewById(R.id.allot_btn);
        memberListView = (ListView) findViewById(R.id.member_listview);
        letterIndex = (LetterIndexView)findViewById(R.id.letter_index);
        letterHint = (TextView)findViewById(R.id.allot_letter_hint);

        // rooms must exist before loadMembers runs, because LoadAllotRoomsTask clears and refills
        // this list.
        rooms = new ArrayList<GroupBean>();
        roomAdapter = new SimpleRouteAdapter(this.context, pendingMembers);
        // The adapter keeps its own sortMode. sortMembers and LoadAllotRoomsTask both sort
        // memberList with a RouteSorter for the same mode before calling sortItems.
        memberAdapter = new SortableRouteAdapter(this.context, memberList);
        roomListView.setAdapter(roomAdapter);
        memberListView.setAdapter(memberAdapter);

        // The tabs are added at positions 0, 1 and 2, in the order number, VIP, time.
        tabLayout.addTab(tabLayout.newTab().setText(
                this.context.getString(R.string.string_number)));
        tabLayout.addTab(tabLayout.newTab().setText(
                this.context.getString(R.string.string_vip)));
        tabLayout.addTab(tabLayout.newTab().setText(
                this.context.getString(R.string.string_time)));

        // 加载住宿宾客列表
        loadMembers();

        tabLayout.setOnTabSelectedListener(new TabSwitchListener(this));
        memberListView.setOnItemClickListener(new SelectItemClickListener(this));
        roomListView.setOnItemClickListener(new DeselectItemClickListener(this));
        submitButton.setOnClickListener(this);
        // 显示字母索引右侧栏
        letterIndex.setVisibility(VISIBLE);
        // 字母索引对应的监听事件
        letterIndex.setLetterListener(new AllotLetterListener(this));
    }

    // 保存分房结果
    private void persistRoom(GroupBean room) {
        // Runs MemberStatusUpdater on TaskExecutor without waiting for it. That is why every
        // caller adds the room to rooms before saving it.
        TaskExecutor.execute(new MemberStatusUpdater(this, room));
    }
    
    // 每两人分为一间房
    private void splitIntoPairs(ArrayList<MemberBean> persons) {
        // Takes size/2 pairs from the front of persons and removes them. For example, five guests
        // give rooms for guests 1-2 and 3-4, and guest 5 stays in persons for the caller to
        // handle.
        int tempCount, currCount;
        currCount = persons.size() / 2;
        for (tempCount = currCount; tempCount > 0; tempCount--) {
            GroupBean groupBean = new GroupBean();
            groupBean.getMembers().add(persons.remove(0));
            groupBean.getMembers().add(persons.remove(0));

            if (rooms.size() > 0) {
                // Group ids must parse as integers. A last room with id "7" makes this one "8"; a
                // non-numeric id throws NumberFormatException.
                int sortNumber = Integer
                        .parseInt(rooms.get(rooms.size() - 1).getGroupId());
                groupBean.setGroupId(String.valueOf(sortNumber + 1));
            } else {     // 分房,设置groupID=1
                groupBean.setGroupId("1");
            }

            rooms.add(groupBean);
            // 保存房间到后台
            persistRoom(groupBean);
        }
    }

    // 重新加载宾客入住列表
    public final void loadMembers() {
        // Reloads memberList and rooms from the stored guest table through LoadAllotRoomsTask.
        new LoadAllotRoomsTask(this, TApplication.threadPool);
    }

    //	根据点击的 TAB 进行相应的排序
    public final void sortMembers(int position) {
        // Both the view's and the adapter's sortMode are set to the tab position, because
        // LoadAllotRoomsTask re-sorts with the adapter's value after every reload.
        sortMode = position;
        memberAdapter.sortMode = position;
        
        RouteSorter sorter = new RouteSorter(position);
        // memberList is sorted first, and then the adapter recomputes its order and letter
        // positions. The rebuild has to come after the sort because AllotLetterListener scrolls to
        // those positions.
        Collections.sort(memberList, sorter);
        memberAdapter.sortItems();
        // 排序后，更新字母索引.
        memberAdapter.rebuildLetterIndex();
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * 自动分配房间
     */
    public final void allotMembers() {
        // memberList always ends empty. Guests whose relation id is not "0" are gathered per
        // relation, and the sex of the first member seen decides how that relation is handled.
        // Relations led by sex "0" are paired among themselves; other relations go back to the
        // pool whole. The pool is then split into dept "1" and the rest, each side is paired, and
        // any single guest left on either side gets a room alone.
        if (memberList.size() > 0) {
            // 组装关联宾客入住
            Map<String, ArrayList<MemberBean>> memberBeanListMap = 
                    new HashMap<String, ArrayList<MemberBean>>();
            Map<String, String> relationListMap = new HashMap<String, String>();
            ArrayList<MemberBean> deptOne = new ArrayList<MemberBean>();
            ArrayList<MemberBean> deptNull = new ArrayList<MemberBean>();
            for (int i = 0 ; i < memberList.size(); i++)  {
                // Relation ids must not be null, and "0" means no relation. Stepping i back after
                // the removal keeps the next guest from being skipped.
                if (!memberList.get(i).getRelationId().equals("0")) {
                    if (memberBeanListMap.containsKey(memberList.get(i).getRelationId())) {
                        memberBeanListMap.get(memberList.get(i).getRelationId()).add(memberList.get(i));
                    } else {
                        ArrayList<MemberBean> list = new ArrayList<MemberBean>();
                        list.add(memberList.get(i));
                        memberBeanListMap.put(memberList.get(i).getRelationId(), list);
                    }
                    
                    // Only the first member's sex is stored per relation, so the handling below
                    // follows whichever member came first in the current sort.
                    if (!relationListMap.containsKey(memberList.get(i).getRelationId())) {
                        relationListMap.put(memberList.get(i).getRelationId(), memberList.get(i).getMemberSex());
                    }
                    memberList.remove(i);
                    i--;
                }
            }
            LogUtils.debug("relationListMap=====" + relationListMap.toString());
            LogUtils.debug("memberBeanListMap=====" + memberBeanListMap.toString());
            
            if (relationListMap.size() != 0) {
                // Relations are visited in HashMap order, so room ids across relations do not
                // follow the order of the list.
                for (Map.Entry<String, String> entry : relationListMap.entrySet()) {
                    ArrayList<MemberBean> list = memberBeanListMap.get(entry.getKey());
                    if ("0".equals(entry.getValue())) {
                        // Example: a relation of three whose first member has sex "0" gives one
                        // room for two of them, and the third goes back to memberList to be paired
                        // by dept below.
                        if (list.size() > 1) {
                            splitIntoPairs(list);
                            memberList.addAll(list);
                        } else {
                            memberList.add(list.remove(0));
                        }
                    } else {
                        memberList.addAll(list);
                    }
                }
            }
            
            // Moves every remaining guest out of memberList, which is why updateCounts later
            // receives 0.
            while (memberList.size() > 0) {
                if (memberList.get(0).getMemberDept().equals("1")) {
                    deptOne.add(memberList.remove(0));
                } else {
                    deptNull.add(memberList.remove(0));
                }
            }
            // Dept "1" guests are paired only with each other. For example, three dept-1 guests
            // and four others give one plus two rooms of two, and one single room for the leftover
            // dept-1 guest.
            splitIntoPairs(deptOne);
            splitIntoPairs(deptNull);
                    
            // Pairing leaves at most one guest on each side, and that guest gets a room alone.
            if (deptOne.size() != 0) {
                GroupBean groupBean = new GroupBean();
                groupBean.getMembers().add(deptOne.remove(0));
                if (rooms.size() > 0) {
                    int sortNumber = Integer.parseInt(rooms.get(rooms.size() - 1).getGroupId());
                    groupBean.setGroupId(String.valueOf(sortNumber + 1));
                } else {
                    groupBean.setGroupId("1");
                }
                // 填充至待保存分房列表
                rooms.add(groupBean);
                // 保存房间到后台
                persistRoom(groupBean);
            }

            if (deptNull.size() != 0) {
                GroupBean groupBean = new GroupBean();
                groupBean.getMembers().add(deptNull.remove(0));
                if (rooms.size() > 0) {
                    int sortNumber = Integer.parseInt(rooms.get(rooms.size() - 1).getGroupId());
                    groupBean.setGroupId(String.valueOf(sortNumber + 1));
                } else {
                    groupBean.setGroupId("1");
                }
                // 填充至待保存分房列表
                rooms.add(groupBean);
                // 保存房间到后台
                persistRoom(groupBean);
            }

            // 修改主界面统计信息
            ((AllotRoomActivity) context).updateCounts(memberList.size(), 0, 1);
            // Redraws the guest list, which is now empty.
            memberAdapter.notifyDataSetChanged();
            AppUtils.showMessage(context, context.getString(R.string.hint_auto_arrange_success));
        } else {
            // memberList was already empty, so no rooms are made.
            AppUtils.showMessage(context, context.getString(R.string.hint_auto_arrange_error));
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        // 分房处理按钮
        case R.id.allot_btn:
            // The room takes every guest currently in pendingMembers, and its id follows the same
            // last-plus-one rule as the automatic rooms.
            GroupBean newGroup = new GroupBean();
            newGroup.getMembers().addAll(pendingMembers);
            // 设置分组id的规则,第一条为 1，后面的依次增加1
            if (rooms.size() > 0) {
                int sortNumber = Integer
                        .parseInt(rooms.get(rooms.size() - 1).getGroupId());
                newGroup.setGroupId(String.valueOf(sortNumber + 1));
            } else {
                newGroup.setGroupId("1");
            }
            // 清除待分配的列表
            nameMap.clear();
            // The selection is cleared only after its guests have been copied into newGroup above.
            pendingMembers.clear();
            bottomBar.setVisibility(GONE);
            // 填充至待保存分房列表
            rooms.add(newGroup);
            // 保存房间到后台
            persistRoom(newGroup);
            // 修改主界面统计信息
            ((AllotRoomActivity) context).updateCounts(memberList.size(), 0, 1);
            break;
        }
    }
}
