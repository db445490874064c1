/*
 * Moves a tapped member from an AllotRoomView's member list into its pending list and records its
 * phone value in nameMap. It then re-sorts, refreshes both adapters and updates the summary text.
 */
package com.quavalia.bulter.route.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.RouteSorter;

import java.util.Collections;

final class SelectItemClickListener implements AdapterView.OnItemClickListener {

    private AllotRoomView owner;

    SelectItemClickListener(AllotRoomView view) {
        this.owner = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The bar is shown on every selection; DeselectItemClickListener hides it when the pending
        // list empties.
        this.owner.bottomBar.setVisibility(View.VISIBLE);
        MemberBean entry = (MemberBean) this.owner.memberList.remove(position);
        this.owner.pendingMembers.add(entry);
        // The phone value is both key and value; DeselectItemClickListener removes the same key
        // when the member goes back.
        this.owner.nameMap.put(entry.getMemberPhone(), entry.getMemberPhone());
        Collections.sort(this.owner.memberList, new RouteSorter(this.owner.sortMode));
        this.owner.memberAdapter.sortItems();
        this.owner.roomAdapter.notifyDataSetChanged();
        this.owner.memberAdapter.notifyDataSetChanged();
        // The format arguments are the next room number (rooms.size() + 1) and the pending count
        // after this addition.
        String msg = String.format(this.owner.getResources().getString(R.string.txt_allocation_info), this.owner.rooms.size() + 1, this.owner.pendingMembers.size());
        this.owner.summaryText.setText(msg);
    }
}
