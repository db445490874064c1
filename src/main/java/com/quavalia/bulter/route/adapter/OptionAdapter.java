/*
 * Feeds a list of options, each row showing a label and an icon picked by row position. Labels
 * come from the constructor and icons from a fixed drawable array. Rows are reused through the
 * view tag, so the view lookups happen only when a row is first inflated.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.bulter.R;

public final class OptionAdapter extends BaseAdapter {

	private String[] labels;
	private int[] iconIds;

	private Context context;

	public OptionAdapter(Context context, String[] labels) {
		this.context = context;
		this.labels = labels;
		// Icons are matched to labels by index, so labels may have at most two entries; a third
		// position would index past the end of this array in getView.
		this.iconIds = new int[] {
				R.drawable.route_list_pressed_ic_menu_keyboard_photo_album, R.drawable.route_list_pressed_ic_menu_melephone_photo_album };
	}

	@Override
	public final int getCount() {
		return this.labels.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.labels[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OptionViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_route_list_item, null);
			holder = new OptionViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.name);
			holder.iconView = (ImageView) convertView.findViewById(R.id.ic_resource);
			convertView.setTag(holder);
		} else {
			holder = (OptionViewHolder) convertView.getTag();
		}
		holder.titleView.setText(this.labels[position]);
		holder.iconView.setBackground(this.context.getResources().getDrawable(this.iconIds[position]));
		return convertView;
	}
}
