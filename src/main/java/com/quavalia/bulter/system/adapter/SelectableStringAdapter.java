/*
 * Lists strings as selectable rows, taking them from an array or a list as mode selects. Each bind
 * sets the row text, an optional fixed text color, selected styling per position from statusMap,
 * and an icon shown only at highlightPosition. Every constructor here sets mode to 1, so the array
 * is the source on these paths.
 */
package com.quavalia.bulter.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.LogUtils;
import common.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class SelectableStringAdapter extends BaseAdapter {
    private int mode = 0;// 0: items from a list, 1: items from an array
    private Context context;
    private ArrayList arrayList;
    private String[] items;
    /**
     * -1 means no row is highlighted, so every icon stays hidden.
     */
    private int highlightPosition = -1;
    /**
     * -1 means keep the layout's color. As an ARGB int, -1 is opaque white, so that color cannot
     * be requested here.
     */
    private int textColor = -1;
    /**
     * Keys are row positions written as strings, such as "2"; a non-empty value marks that row
     * selected.
     */
    private HashMap<String,String> statusMap;

    public SelectableStringAdapter(Context context, String[] items) {
        mode = 1;
        this.context = context;
        this.items = items;
    }

    public SelectableStringAdapter(Context context,int textColor, String[] items) {
        mode = 1;
        this.context = context;
        this.items = items;
        this.textColor = textColor;
    }

    public SelectableStringAdapter(Context context,int textColor, String[] items, int highlightPosition) {
        mode = 1;
        this.context = context;
        this.items = items;
        this.textColor = textColor;
        this.highlightPosition = highlightPosition;
    }
    public SelectableStringAdapter(Context context,int textColor, String[] items, int highlightPosition,HashMap<String,String> statusMap) {
        mode = 1;
        this.context = context;
        this.items = items;
        this.textColor = textColor;
        this.highlightPosition = highlightPosition;
        this.statusMap=statusMap;


    }

    public int getCount() {
        return mode == 0 ? arrayList.size() : items.length;
    }

    public Object getItem(int position) {
        return mode == 0 ? arrayList.get(position) : items[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SelectableItemHolder holder;
        // A row is inflated only when none is recycled, and its holder is carried in the view tag.
        if (convertView == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_check_string_univ, null);
            holder = new SelectableItemHolder();
            holder.container = (RelativeLayout) view.findViewById(R.id.rlContainer);
            holder.title = (TextView) view.findViewById(R.id.tvTitle);
            holder.icon = (ImageView) view.findViewById(R.id.ivIcon);
            convertView = view;
            convertView.setTag(holder);
        } else {
            holder = (SelectableItemHolder) convertView.getTag();
        }

        // This color is applied before statusMap, so when a map is given, its colors override this
        // one.
        if(textColor !=-1){
            holder.title.setTextColor(textColor);
        }
        if (mode == 0) {
            holder.title.setText((CharSequence) arrayList.get(position));
        } else {
            holder.title.setText(items[position]);
        }
        LogUtils.debug("datemaps");
        if(statusMap!=null){
            LogUtils.debug("datemaps"+statusMap.size());
            // Position 2 looks up key "2". A missing or empty value styles the row as unselected,
            // with a white background and gray text.
            if(AppUtils.isNotEmpty(statusMap.get(position+""))){
                holder.container.setBackgroundResource(R.color.bg_button_selected);
                holder.title.setTextColor(context.getResources().getColor(R.color.black));
            }else{
                holder.container.setBackgroundResource(R.color.item_white);
                holder.title.setTextColor(context.getResources().getColor(R.color.gray0));
            }

        }
        // Visibility is set in both branches, so a recycled row that showed the icon loses it at
        // other positions.
        if (highlightPosition >= 0 && position == highlightPosition) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        return convertView;
    }
}
