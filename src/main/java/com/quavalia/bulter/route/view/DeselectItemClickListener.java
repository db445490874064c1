/*
 * Moves a tapped member from an AllotRoomView's pending list back to its member list, then
 * re-sorts, refreshes both adapters and updates the summary text.
 */
package com.quavalia.bulter.route.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.RouteSorter;

import java.util.Collections;

final class DeselectItemClickListener implements AdapterView.OnItemClickListener {

    private AllotRoomView owner;

    DeselectItemClickListener(AllotRoomView view) {
        this.owner = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position must be a valid index into pendingMembers; the removed entry is the member that
        // was tapped.
        MemberBean member = (MemberBean) this.owner.pendingMembers.remove(position);
        if (this.owner.nameMap.get(member.getMemberPhone()) != null) {
            this.owner.nameMap.remove(member.getMemberPhone());
        }
        this.owner.memberList.add(member);
        // The format arguments are the next room number (rooms.size() + 1) and the remaining
        // pending count. With 2 rooms and 3 pending before the tap, this gives 3 and 2.
        String msg = String.format(this.owner.getResources().getString(R.string.txt_allocation_info), this.owner.rooms.size() + 1, this.owner.pendingMembers.size());
        this.owner.summaryText.setText(msg);
        Collections.sort(this.owner.memberList, new RouteSorter(this.owner.sortMode));
        this.owner.memberAdapter.sortItems();
        this.owner.roomAdapter.notifyDataSetChanged();
        this.owner.memberAdapter.notifyDataSetChanged();
        // Once nothing is pending, the bottom bar is hidden; SelectItemClickListener shows it
        // again on the next selection.
        if (this.owner.pendingMembers.size() <= 0) {
            this.owner.bottomBar.setVisibility(View.GONE);
        }
    }
}
