/*
 * Shows a list of strings in which the entry equal to a given selected value gets a highlighted
 * background. Each row caches its single label in a SelectableStringHolder stored as the tag.
 * Every bind resets the background, so a recycled row does not carry over the highlight of the row
 * it last showed.
 */
package com.quavalia.bulter.more.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavalia.bulter.R;

import java.util.ArrayList;

public final class SelectableStringAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> items;
	/**
	 * Fixed when the adapter is built; no method here changes it afterwards.
	 */
	private String selected;
	public SelectableStringAdapter(Context context, ArrayList<String> items,
			String selected) {
		super();
		this.context = context;
		this.items = items;
		this.selected = selected;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View  view, ViewGroup parent) {
		SelectableStringHolder holder;
		if(view == null) {
			holder = new SelectableStringHolder();
			view = View.inflate(context, R.layout.adapter_more_selectablestring, null);
			holder.label = (TextView)view.findViewById(R.id.string);
			view.setTag(holder);
		} else {
			holder = (SelectableStringHolder)view.getTag();
		}
		// TextUtils.equals treats two nulls as equal, so a null selection highlights any null
		// entries; otherwise matching is by string content. Duplicate strings are all highlighted.
		if(TextUtils.equals(selected, items.get(position))) {
			view.setBackgroundResource(R.color.background_selected);
		} else {
			// Rows that do not match get the normal background back, undoing any highlight left
			// from reuse.
			view.setBackgroundResource(R.drawable.ic_background);
		}
		holder.label.setText(items.get(position));
		return view;
	}

}
