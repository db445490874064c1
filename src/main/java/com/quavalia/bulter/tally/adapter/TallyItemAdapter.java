/*
 * Lists tallies as swipeable rows built from GenericStringBean records, showing the fourth value
 * as text and the third value as a formatted time. Each fill wires the delete view to
 * ItemDeleteClickListener and the content area to ItemCompileClickListener, both keyed by row
 * position. The listeners and DeleteTallyTask reach the package-visible context and items fields
 * directly.
 */
package com.quavalia.bulter.tally.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.tally.bean.GenericStringBean;

import java.util.ArrayList;

public final class TallyItemAdapter extends com.daimajia.swipe.adapters.BaseSwipeAdapter {
	Context context;
	/**
	 * items is package-visible because DeleteTallyTask removes entries from it and the listeners
	 * read entries by position.
	 */
	ArrayList<GenericStringBean> items;

	public TallyItemAdapter(Context context, ArrayList<GenericStringBean> items) {
		this.context = context;
		this.items = items;
	}

	// id of the SwipeLayout inside the item layout
	@Override
	public final int getSwipeLayoutResourceId(int position) {
		return R.id.iten_books_swipe;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View generateView(int position, android.view.ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_tally_swipe, null);
		return view;
	}

	@Override
	public final void fillValues(int i, View view) {
		SwipeItemHolder holder = new SwipeItemHolder(this);
		holder.titleView = (TextView) view.findViewById(R.id.item_booking_txt_content);
		holder.dateView = (TextView) view.findViewById(R.id.item_booking_txt_time);
		// amountView is bound to the row's delete view and only receives the delete listener.
		holder.amountView = (TextView) view.findViewById(R.id.item_booking_tv_delete);
		holder.swipeLayout = (SwipeLayout) view.findViewById(R.id.iten_books_swipe);
		holder.contentLayout = (RelativeLayout) view.findViewById(R.id.item_relateve_content);
		holder.titleView.setText(items.get(i).getFourthValue());
		// getThirdValue must be a decimal string of milliseconds, such as "1500000000000"; empty
		// or non-numeric text makes Long.valueOf throw NumberFormatException.
		holder.dateView.setText(TimeUtils.formatMillis(Long.valueOf(items.get(i).getThirdValue()).longValue(), "yyyy.MM.dd HH:mm"));
		holder.amountView.setOnClickListener(new ItemDeleteClickListener(this, holder, i));
		holder.contentLayout.setOnClickListener(new ItemCompileClickListener(this, holder, i));
	}
}
