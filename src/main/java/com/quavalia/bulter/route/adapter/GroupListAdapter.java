/*
 * Swipe-enabled list adapter over VisitorGroupBean groups: each row shows the group name and
 * member count, the first row also shows a section header, a swipe-revealed control deletes the
 * group and tapping the row opens it. generateView inflates a fresh row and fillValues binds it,
 * attaching a GroupDeleteListener and a GroupOpenListener for that position. Both listeners read
 * context and groups straight from this adapter, which is why those fields are package-visible.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.VisitorGroupBean;

import java.util.List;

public final class GroupListAdapter extends com.daimajia.swipe.adapters.BaseSwipeAdapter {
    Context context;
    List<VisitorGroupBean> groups;

    public GroupListAdapter(Context context, List<VisitorGroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public final android.view.View generateView(int position, android.view.ViewGroup parent) {
        // Inflated with no parent, so the layout_* attributes on the row's root are not applied.
        return LayoutInflater.from(context).inflate(R.layout.item_visitor_group, null);
    }

    @Override
    public final int getSwipeLayoutResourceId(int position) {
        // Tells the swipe library which view inside the row is the swipe layout; the id is the
        // same for every position.
        return R.id.group_swipe;
    }

    @Override
    public final int getCount() {
        return this.groups.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.groups.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever groups changes.
        return position;
    }

    @Override
    public final void fillValues(int position, android.view.View view) {
        // A new holder is made on every bind and never stored on the view, so each bind repeats
        // all the findViewById lookups.
        GroupRowHolder holder = new GroupRowHolder(this);
        holder.nameView = (TextView) view.findViewById(R.id.txt_group_name);
        holder.countView = (TextView) view.findViewById(R.id.txt_visitor_group_num);
        holder.emptyView = (TextView) view.findViewById(R.id.txt_group_index);
        holder.headerLayout = (RelativeLayout) view.findViewById(R.id.rl_headchar);
        holder.itemLayout = (RelativeLayout) view.findViewById(R.id.relateve_content);
        holder.moreView = (TextView) view.findViewById(R.id.txt_group_tv_delete);
        // Only the first row shows the section header
        if (0 == position) {
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.emptyView.setText(this.context.getString(R.string.visitor_group));
        }
        else {
            holder.headerLayout.setVisibility(View.GONE);
        }

        holder.nameView.setText(((VisitorGroupBean)this.groups.get(position)).getGroupName());
        // The count text is the size of the group's bean list followed by the people string, e.g.
        // a group of 3 shows "3" then that string.
        holder.countView.setText(((VisitorGroupBean)this.groups.get(position)).getBeanList().size() + this.context.getString(R.string.people));

        // Fresh listeners capture this position on each bind, replacing the ones from any earlier
        // bind of the same view.
        holder.moreView.setOnClickListener(new GroupDeleteListener(this, position));

        holder.itemLayout.setOnClickListener(new GroupOpenListener(this, position));
    }

}
