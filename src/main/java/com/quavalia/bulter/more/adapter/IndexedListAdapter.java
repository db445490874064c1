/*
 * Shows TelBean entries as a phone-book list in which a letter header appears above the first
 * entry of each sort letter. buildIndex scans the items and fills indexMap with the first position
 * of each letter. getView compares the row's position with that map to decide whether to show the
 * header. The map is read but not rebuilt during binding, so buildIndex has to be called after the
 * item list changes and before it is displayed again.
 */
package com.quavalia.bulter.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.TelBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class IndexedListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<TelBean> items;
	/**
	 * Public, so callers can look up the first position of a letter, for example to scroll to it.
	 * It holds stale positions until buildIndex runs again.
	 */
	public HashMap<String, Integer> indexMap = new HashMap<String, Integer>();
	public IndexedListAdapter(Context context, ArrayList<TelBean> items) {
		super();
		this.context = context;
		this.items = items;
	}

	// Records the first position of each sort letter, where its header is shown
	public final void buildIndex() {
		// Clearing first removes letters and positions left over from an earlier item list.
		indexMap.clear();
		// The scan goes front to back and skips letters already present, so for letters A, A, B
		// the map becomes A to 0 and B to 2. Entries that share a letter but are not adjacent get
		// only one header, at the first one.
		for (int i = 0; i < items.size(); i++) {
			if (!indexMap.containsKey(items.get(i).getSortLetter())) {
				indexMap.put(items.get(i).getSortLetter(), i);
			}
		}
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		IndexedHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.adapter_util_telbook, null);
			holder = new IndexedHolder();
			holder.headerLayout = (RelativeLayout) view
					.findViewById(R.id.layout_letter);
			holder.header = (TextView) view
					.findViewById(R.id.capital);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.detail = (TextView) view
					.findViewById(R.id.detail);
			view.setTag(holder);
		} else {
			holder = (IndexedHolder) view.getTag();
		}
		TelBean tel = items.get(position);
		String letter = tel.getSortLetter();
		// The header is shown only at the mapped first position; with A to 0 and B to 2, rows 0
		// and 2 show headers and row 1 hides its header. The explicit GONE matters because a
		// recycled row may still be showing a header.
		if (indexMap.containsKey(letter)
				&& indexMap.get(letter) == position) {
			holder.headerLayout.setVisibility(View.VISIBLE);
			holder.header.setText(tel.getSortLetter());
		} else {
			holder.headerLayout.setVisibility(View.GONE);
		}
		holder.name.setText(tel.getName());
		holder.detail.setText(tel.getTel());
		return view;
	}
}
