/*
 * Binds a list of ReportAccountBean records to swipeable rows. generateView inflates a row, and
 * fillValues looks up its views into a fresh RecordHolder. It then fills the name, pay type,
 * amount and a count whose parts depend on the data type, and wires the delete button and the
 * content area. The delete button opens a confirm dialog; on confirm, the row position and record
 * id are passed to the shared handler. Tapping the content opens an add screen chosen by data
 * type. The items list is kept by reference, so the caller's changes to it show after
 * notifyDataSetChanged.
 */
package com.quavalia.bulter.tally.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.quavalia.bulter.R;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

import java.util.ArrayList;

public final class AccountAdapter extends com.daimajia.swipe.adapters.BaseSwipeAdapter {
	/**
	 * context and handler are package-visible because the click listeners and dialog callbacks
	 * read them straight from the adapter.
	 */
	Context context;
    Handler handler;
	private ArrayList<ReportAccountBean> items;

	public AccountAdapter(Context context, ArrayList<ReportAccountBean> items, Handler handler) {
		this.handler = handler;
		this.items = items;		
		this.context=context;
	}

	// id of the SwipeLayout inside the item layout
	@Override
	public final int getSwipeLayoutResourceId(int position) {
		return R.id.render_swipe;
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
		View view = LayoutInflater.from(context).inflate(R.layout.item_render_account, null);
		return view;
	}

	/**
	 * Null or empty text counts as zero. Any other text must be a decimal integer, or
	 * Integer.parseInt throws NumberFormatException.
	 */
	private static int parseIntOrZero(String value) {
		return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
	}

	@Override
	public final void fillValues(int i, View view) {
		// A new holder is built on every fill instead of being cached in the view's tag, so the
		// view lookups below run each time a row is filled.
		RecordHolder holder = new RecordHolder(this);
		holder.titleText = (TextView) view.findViewById(R.id.item_render_acount_txt_name);
		holder.statusText = (TextView) view.findViewById(R.id.item_render_acount_txt_person);
		holder.amountText = (TextView) view.findViewById(R.id.item_render_acount_txt_pay_type);
		holder.countText = (TextView) view.findViewById(R.id.item_render_acount_txt_money);
		holder.deleteButton = (TextView) view.findViewById(R.id.item_render_acount_tv_delete);
		holder.swipeLayout = (SwipeLayout) view.findViewById(R.id.render_swipe);
		holder.swipeActions = (LinearLayout) view.findViewById(R.id.item_linear_content);

		ReportAccountBean item = items.get(i);
		int count = 0;
		// getDataType must parse as an int. Types 4 and 6 show a person count and type 5 a hotel
		// count; any other type does not set statusText here. For example, type 6 with adult "2",
		// child "1" and the rest empty gives 2 + 1 = 3.
		switch(Integer.parseInt(item.getDataType())){
			case 4:
				count+=parseIntOrZero(item.getCounts());
				holder.statusText.setText(String.format(context.getString(R.string.common_person), count+""));
				break;
			case 5:
				count+=parseIntOrZero(item.getBigroomCounts());
				count+=parseIntOrZero(item.getDoubleroomCounts());
				count+=parseIntOrZero(item.getMultiroomCounts());
				count+=parseIntOrZero(item.getCategory());
				holder.statusText.setText(String.format(context.getString(R.string.common_hotel), count+""));
				break;
			case 6:
				count+=parseIntOrZero(item.getAdultCounts());
				count+=parseIntOrZero(item.getChildCounts());
				count+=parseIntOrZero(item.getElder60Counts());
				count+=parseIntOrZero(item.getElder70Counts());
				count+=parseIntOrZero(item.getStudentCounts());
				holder.statusText.setText(String.format(context.getString(R.string.common_person), count+""));
				break;
		}
		holder.titleText.setText(item.getName());
		holder.amountText.setText(String.format(context.getString(R.string.balance_type2), item.getPaytype()));
		holder.countText.setText(String.format(context.getString(R.string.money3), item.getAmount()+""));

        // Both listeners capture this row's position and record at fill time; the delete path
        // later sends that position and the record's id to the handler.
        holder.deleteButton.setOnClickListener(new AccountDeleteClickListener(this, holder, i, item));
        holder.swipeActions.setOnClickListener(new AddTypeClickListener(this, holder, item));
        
	}
}
