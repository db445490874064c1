/*
 * Adapts a list of maps, each read by the keys id, name and type, to rows of a regional menu.
 * getView reuses rows through a MenuViewHolder tag and highlights the row whose id equals the
 * route manager's selected id. It also turns rows of type "1" into group headers. Divider
 * visibility depends on the row's position and, for a header at the top, on its type.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 行程地区菜单列表适配器
 */
public final class RouteMenuAdapter extends BaseAdapter {

    private ArrayList<HashMap<String, String>> items;
    private Context context;

    public RouteMenuAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        MenuViewHolder holder;
        // A fresh row is inflated and its views are cached in the tag; a recycled row gets its
        // holder back. Because rows are reused, every visual property below must be set on each
        // call.
        if (view == null) {

            view = LayoutInflater.from(this.context).inflate(R.layout.list_route_regional_item, null);
            holder = new MenuViewHolder();

            holder.nameText = (TextView) view.findViewById(R.id.regional_item_name);
            holder.groupLayout = (LinearLayout) view.findViewById(R.id.regional_group_layout);
            holder.topDivider = view.findViewById(R.id.regional_item_top_divider);
            holder.bottomDivider = view.findViewById(R.id.regional_item_bottom_divider);
            holder.groupName = (TextView) view.findViewById(R.id.regional_group_text);

            view.setTag(holder);
        } else {
            holder = (MenuViewHolder) view.getTag();
        }

        // TextUtils.equals is null-safe and treats two nulls as equal, so with no selected id, an
        // item lacking an id is highlighted.
        if (TextUtils.equals(TApplication.routeManager.getSelectedId(), this.items.get(position).get("id"))) {
            holder.nameText.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.nameText.setBackgroundResource(R.mipmap.route_menu_selected_view);
            // Padding is reapplied after each background change because setting a background can
            // replace the view's padding.
            holder.nameText.setPadding(this.context.getResources().getDimensionPixelOffset(R.dimen.dp_20), 0, 0, 0);
        } else {
            holder.nameText.setTextColor(this.context.getResources().getColor(R.color.title_black));
            holder.nameText.setBackgroundColor(this.context.getResources().getColor(R.color.common_white));
            holder.nameText.setPadding(this.context.getResources().getDimensionPixelOffset(R.dimen.dp_20), 0, 0, 0);
        }

        // Row 0 shows the top divider, the last row shows the bottom one, and middle rows show
        // neither; in a one-item list the row-0 case applies.
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            if (position == this.items.size() - 1) {
                holder.topDivider.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                holder.topDivider.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.GONE);
            }
        }

        // Every item needs a type value, since equals is called on it. Headers hide the name row
        // and show the group layout instead.
        if (this.items.get(position).get("type").equals("1")) {

            holder.nameText.setVisibility(View.GONE);
            holder.groupName.setText(this.items.get(position).get("name"));
            holder.groupLayout.setVisibility(View.VISIBLE);

            // A header at row 0 flips the dividers: the top one is hidden and the bottom one is
            // shown.
            if (position == 0) {
                holder.topDivider.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
            }

        } else {
            holder.groupLayout.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.VISIBLE);
        }

        holder.nameText.setText(this.items.get(position).get("name"));

        return view;
    }
}
