/*
 * Caches the views of one member selection row. RouteDriverAdapter fills it once when it inflates
 * the row and stores it as the row's tag; CheckItemClickListener later uses its checkBox to toggle
 * the row.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 成员选择适配器数据视图帮助类
 * 
 * @ClassName: ViewHolder
 * @Description: 该类被列表内部视图持有
 * 
 */
public final class ViewHolder {
	TextView titleView;
	TextView nameView;
	TextView phoneView;
	TextView plateView;
	ImageView statusIcon;
	RelativeLayout titleLayout;
	RelativeLayout rowLayout;
	CheckBox checkBox;
}
