/*
 * List adapter that shows each member as an icon chosen by member dept plus the member code, with
 * the remark view always hidden. Row views are recycled through a SimpleRouteItemHolder kept in
 * the view tag.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;

import java.util.ArrayList;

public final class SimpleRouteAdapter extends BaseAdapter
        implements View.OnClickListener
{
    private Context context;
    private ArrayList<MemberBean> items;

    public SimpleRouteAdapter(Context context, ArrayList<MemberBean> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        // The position doubles as the id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        SimpleRouteItemHolder holder;
        // The holder is built only for a new view; it finds the views once and stays with the row
        // through the tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_allot_member_simple, null);
            holder = new SimpleRouteItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SimpleRouteItemHolder)convertView.getTag();
        }
        // equals is called on the dept, so a null dept throws; any value other than "1" gets the
        // second icon.
        if (this.items.get(position).getMemberDept().equals("1"))
            holder.iconView.setBackgroundResource(R.mipmap.image_icon_sex_man);
        else {
            holder.iconView.setBackgroundResource(R.mipmap.image_icon_sex_woman);
        }
        holder.titleView.setText(this.items.get(position).getMemberCode());
        // Hidden on every bind, so a recycled row never shows it either.
        holder.countView.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
