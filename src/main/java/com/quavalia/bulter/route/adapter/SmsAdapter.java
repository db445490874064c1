/*
 * Swipe-enabled list adapter for message templates, built on the swipe library's BaseSwipeAdapter,
 * which calls generateView to create a row and fillValues to bind it. Binding looks up the row's
 * views into a new SmsViewHolder and gives that holder to the delete, edit and select listeners,
 * so each can close the swipe before acting. A template's keyName decides whether swiping is
 * allowed and whether the first row shows a divider.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.ConfigBean;

import java.util.ArrayList;

public final class SmsAdapter extends BaseSwipeAdapter {
	
	ArrayList<ConfigBean> items;
	Context context;

	public SmsAdapter(Context context, ArrayList<ConfigBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View generateView(int position, android.view.ViewGroup parent) {
		// Inflated without a parent; all binding happens in fillValues.
		return LayoutInflater.from(context).inflate(R.layout.item_route_sms, null);
	}

	@Override
	public void fillValues(final int position, final View view) {
		// A new holder is built on every bind rather than cached in a tag, so each call repeats
		// the lookups.
		SmsViewHolder viewHolder = new SmsViewHolder();
		viewHolder.dividerView = view.findViewById(R.id.view_divider);
		viewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
		viewHolder.deleteView = (TextView) view.findViewById(R.id.tv_delete);
		viewHolder.swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
		viewHolder.rowLayout = (RelativeLayout) view.findViewById(R.id.layout_sms_row);
		viewHolder.editView = (TextView) view.findViewById(R.id.tv_edit);
		viewHolder.contentView.setText(items.get(position).getRemark());
		// Rows whose keyName equals STATUS_NO cannot be swiped.
		if(TextUtils.equals(items.get(position).getKeyName(), ConfigBean.STATUS_NO)){
			viewHolder.swipeLayout.setSwipeEnabled(false);
		}else{
			viewHolder.swipeLayout.setSwipeEnabled(true);
		}
		// The divider appears only at position 0, and only when that row's keyName equals
		// STATUS_YES.
		if(TextUtils.equals(items.get(position).getKeyName(), ConfigBean.STATUS_YES) && position == 0){
			viewHolder.dividerView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.dividerView.setVisibility(View.GONE);
		}
		viewHolder.deleteView.setOnClickListener(new SmsDeleteListener(this, viewHolder, position));
		viewHolder.editView.setOnClickListener(new SmsEditListener(this, viewHolder, position));
		viewHolder.rowLayout.setOnClickListener(new SmsSelectListener(this,viewHolder,position));
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}
}
