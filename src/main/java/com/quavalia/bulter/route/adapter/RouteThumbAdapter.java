/*
 * Read-only list adapter that shows one member per row: an icon picked by member dept, the member
 * code, the country, and a detail line of postcode plus formatted emergency phone. Rows are
 * recycled through a RouteThumbHolder kept as the view tag, and every bind sets both visibility
 * and text on each view, so a reused row keeps nothing from its previous member.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;

import common.AppUtils;

import java.util.ArrayList;

public final class RouteThumbAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MemberBean> items;

    public RouteThumbAdapter(Context context, ArrayList<MemberBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int index) {
        return null;
    }

    @Override
    public final long getItemId(int index) {
        // The position doubles as the id.
        return index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RouteThumbHolder holder = null;
        // Only a new row is inflated and has its views looked up; a recycled row reuses the holder
        // from its tag.
        if (null == convertView) {
            holder = new RouteThumbHolder();

            convertView = View.inflate(this.context, R.layout.item_allot_room_member, null);

            holder.iconView = ((ImageView)convertView.findViewById(R.id.img_allot_sub_sex));
            holder.nameView = ((TextView)convertView.findViewById(R.id.txt_allot_sub_name));
            holder.subtitleView = ((TextView)convertView.findViewById(R.id.txt_phone));
            holder.detailView = ((TextView)convertView.findViewById(R.id.txt_submitter));

            convertView.setTag(holder);
        } else {
            holder = (RouteThumbHolder)convertView.getTag();
        }

        if (AppUtils.isEmpty(this.items.get(position).getPostcode()))
            holder.detailView.setVisibility(View.GONE);
        else {
            holder.detailView.setVisibility(View.VISIBLE);
        }

        // The subtitle is hidden when country is empty; its text is still reset further down on
        // every bind.
        if (AppUtils.isEmpty(this.items.get(position).getMemberCountry()))
            holder.subtitleView.setVisibility(View.GONE);
        else {
            holder.subtitleView.setVisibility(View.VISIBLE);
        }

        // equals is called on the dept, so a null dept throws here; any value other than "1" gets
        // the second icon.
        if (this.items.get(position).getMemberDept().equals("1"))
            holder.iconView.setBackgroundResource(R.mipmap.image_icon_sex_man);
        else {
            holder.iconView.setBackgroundResource(R.mipmap.image_icon_sex_woman);
        }

        holder.nameView.setText(this.items.get(position).getMemberCode());
        holder.subtitleView.setText(this.items.get(position).getMemberCountry());
        // setText clears text left from a recycled row before the emergency phone, formatted
        // through member_bean_info_position, is appended when it is not empty.
        holder.detailView.setText(this.items.get(position).getPostcode());

        if (!AppUtils.isEmpty(this.items.get(position).getEmergencyPhone()))
            holder.detailView.append(String.format(this.context.getString(R.string.member_bean_info_position), this.items.get(position).getEmergencyPhone()));

        return convertView;
    }
}
