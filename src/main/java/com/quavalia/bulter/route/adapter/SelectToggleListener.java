/*
 * Row-click handler for a CheckableListAdapter row that flips the row's checkbox and keeps the
 * MemberBean checked flag and the adapter's selectedMap, keyed by member phone, in line with it.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.route.bean.MemberBean;

final class SelectToggleListener
        implements View.OnClickListener
{
    private CheckableListAdapter adapter;
    private RouteRowHolder holder;
    private int position;

    SelectToggleListener(CheckableListAdapter adapter, RouteRowHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // The checkbox state, not the bean flag, decides the direction; on checking, the bean is
        // stored under its phone, so members who share a phone overwrite each other in
        // selectedMap.
        if (this.holder.checkBox.isChecked()) {
            this.holder.checkBox.setChecked(false);
            ((MemberBean)this.adapter.members.get(this.position)).setChecked(false);
            this.adapter.selectedMap.remove(((MemberBean)this.adapter.members.get(this.position)).getMemberPhone());
        } else {
            this.holder.checkBox.setChecked(true);
            ((MemberBean)this.adapter.members.get(this.position)).setChecked(true);
            this.adapter.selectedMap.put(((MemberBean)this.adapter.members.get(this.position)).getMemberPhone(), this.adapter.members.get(this.position));
        }
    }
}
