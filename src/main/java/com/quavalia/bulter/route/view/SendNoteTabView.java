/*
 * One tab of the send-note screen: a member list with an optional letter index and hint text,
 * driven by an IndexedRouteAdapter. Selection lives in two places: each MemberBean's checked flag
 * and the static SendNoteActivity.selectedItems map keyed by phone value. setMemberSelected writes
 * into the map, and syncSelection copies the map back into the flags. The adapter exists only
 * after setMemberList, so that must run before toggleSelectAll, setTabPosition or refresh, and
 * select-all state lives in the static allSelected field shared by all tabs.
 */
package com.quavalia.bulter.route.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.SendNoteActivity;
import com.quavalia.bulter.route.adapter.IndexedRouteAdapter;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.LetterIndexView;

import common.AppUtils;

import java.util.ArrayList;

public final class SendNoteTabView extends RelativeLayout {

    /**
     * Static, so there is one value for all instances; each constructor resets it to false.
     */
    public static boolean allSelected = false;
    public IndexedRouteAdapter adapter;
    ListView listView;
    TextView hintText;
    private Context context;
    private View rootView;
    private LetterIndexView letterIndex;
    private Handler handler;
    private ArrayList<MemberBean> members = new ArrayList();
    /**
     * Passed to the adapter when setMemberList creates it.
     */
    private int tabType = -1;

    public SendNoteTabView(Context context, Handler handler, int rollTabType) {
        super(context);
        LogUtils.debug("  ==== roll  tab  init====");
        this.context = context;
        allSelected = false;
        // Inflated without a parent and then added, so the layout's root becomes a child of this
        // RelativeLayout.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.fragment_view_roll_call, null);
        addView(this.rootView);
        this.listView = (ListView) this.rootView.findViewById(R.id.lv_list);
        this.letterIndex = (LetterIndexView) this.rootView.findViewById(R.id.letter_index);
        this.hintText = (TextView) this.rootView.findViewById(R.id.txt_letter_hint);
        this.handler = handler;
        this.tabType = rollTabType;
    }

    /**
     * i indexes members. The map stores the phone value as both key and value, and adding or
     * removing an entry already in the wanted state leaves the map unchanged.
     */
    private void setMemberSelected(int i, boolean flag) {
        String memberId = this.members.get(i).getMemberPhone();
        if (flag) {
            if (!SendNoteActivity.selectedItems.containsKey(memberId)) {
                SendNoteActivity.selectedItems.put(memberId, memberId);
            }
        } else if (SendNoteActivity.selectedItems.containsKey(memberId)) {
            SendNoteActivity.selectedItems.remove(memberId);
        }
    }

    /**
     * Flips between all checked and all unchecked based on the static flag, not on the current
     * flags, and updates the shared map for every member. It then sends message 5 to the handler
     * after clearing, or 6 after selecting.
     */
    public final void toggleSelectAll() {
        int i = 0;
        if (allSelected) {
            int j = 0;
            while (j < this.members.size()) {
                ((MemberBean) this.members.get(j)).setChecked(false);
                setMemberSelected(j, false);
                j++;
            }
            this.adapter.notifyDataSetChanged();
            allSelected = false;
            AppUtils.sendMessage(this.handler, 5);
            return;
        }
        while (i < this.members.size()) {
            ((MemberBean) this.members.get(i)).setChecked(true);
            setMemberSelected(i, true);
            i++;
        }
        this.adapter.notifyDataSetChanged();
        allSelected = true;
        AppUtils.sendMessage(this.handler, 6);
    }

    /**
     * Only shows or hides the index and sets the sort mode; the list is re-sorted when refresh
     * runs.
     */
    public final void setTabPosition(int position) {
        if (position == 0) {
            this.letterIndex.setVisibility(VISIBLE);
        } else {
            this.letterIndex.setVisibility(GONE);
        }
        this.adapter.sortMode = position;
    }

    /**
     * Keeps the caller's list reference and builds a new adapter on it, so later edits to that
     * list show after a notify.
     */
    public final void setMemberList(ArrayList<MemberBean> memberList) {
        this.members = memberList;
        this.adapter = new IndexedRouteAdapter(this.context, this.listView, this.members, this.handler, this.tabType);
        this.listView.setAdapter(this.adapter);
        LogUtils.debug("  setMemberList  ==>>" + this.members.size());
    }

    /**
     * Also sets the static allSelected as a side effect. An empty list leaves it true and returns
     * true; for [checked, unchecked], it stops at index 1 and returns false.
     */
    public final boolean isAllSelected() {
        boolean flag = false;
        allSelected = true;
        for (int i = 0; i < this.members.size(); i++) {
            if (!this.members.get(i).isChecked()) {
                allSelected = false;
                return flag;
            }
        }
        flag = allSelected;
        return flag;
    }

    /**
     * Reloads each member's flag from the shared map, so selections made in another tab show here.
     * Before setMemberList, members is empty and the null adapter is skipped, so the call does
     * nothing.
     */
    public final void syncSelection() {
        for (int i = 0; i < this.members.size(); i++) {
            if (SendNoteActivity.selectedItems.containsKey(this.members.get(i).getMemberPhone())) {
                this.members.get(i).setChecked(true);
            } else {
                this.members.get(i).setChecked(false);
            }
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Syncs first, so the result reflects the shared map rather than stale flags.
     */
    public final ArrayList<MemberBean> getSelectedMembers() {
        syncSelection();
        ArrayList<MemberBean> selected = new ArrayList();
        for (int i = 0; i < this.members.size(); i++) {
            if (this.members.get(i).isChecked()) {
                selected.add(this.members.get(i));
            }
        }
        return selected;
    }

    public final void initLetterIndex() {
        this.letterIndex.setVisibility(VISIBLE);
        this.letterIndex.setLetterListener(new SendNoteLetterListener(this));
        this.letterIndex.setHighlightColor(R.color.theme);
    }

    /**
     * sortItems runs before refreshIndex, so anything the index derives comes from the new order.
     */
    public final void refresh() {
        this.adapter.sortItems();
        this.adapter.refreshIndex();
        this.adapter.notifyDataSetChanged();
    }
}
