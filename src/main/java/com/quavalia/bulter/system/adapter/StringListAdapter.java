/*
 * Shows an array of labels as one-line rows and reuses rows through a StringItemHolder kept in the
 * view tag. Every label gets the same fixed height.
 */
package com.quavalia.bulter.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;

import java.util.HashMap;

public final class StringListAdapter extends BaseAdapter
{
	private Context context;
	private String[] labels;
	private HashMap<Integer, Integer> cache = null;

	public StringListAdapter(Context context, String[] labels)
	{
		super();
		this.context = context;
		this.labels = labels;
	}

	public int getCount()
	{
		return labels.length;
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		StringItemHolder holder;
		// Only a fresh row is inflated; a recycled row returns its holder from the tag.
		if (convertView == null) {
			holder = new StringItemHolder();
			View view = LayoutInflater.from(context).inflate(R.layout.item_string_line, null);
			holder.text = (TextView) view.findViewById(R.id.tvStringItem);
			convertView = view;
			view.setTag(holder);
		} else {
			holder = (StringItemHolder) convertView.getTag();
		}

		// New params are built on every bind, with full width and the list_item_height_common
		// dimension in pixels, so each row has that height whatever the layout file sets.
		RelativeLayout.LayoutParams clp_stringItem = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				context.getResources().getDimensionPixelSize(R.dimen.list_item_height_common));
		holder.text.setLayoutParams(clp_stringItem);

		holder.text.setText(labels[position]);
		return convertView;
	}
}
