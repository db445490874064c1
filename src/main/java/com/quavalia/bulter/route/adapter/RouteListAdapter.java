/*
 * Swipeable list of key/value rows, each with a delete button revealed by swiping. fillValues
 * shows the bean's key and value and attaches a DeleteRouteClickListener holding the row position.
 * Confirmation flows through DeleteRouteDialogCallback to the handler supplied here, which
 * receives that position. This adapter never removes items from routes itself.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.KeyValueBean;

import java.util.ArrayList;

/**
 * 
 * Description: 可滑动删除的键值列表适配器
 * 
 */
public final class RouteListAdapter extends BaseSwipeAdapter {
	/**
	 * context and handler are package-visible for the delete listener and the dialog callback.
	 */
	Context context;
	private ArrayList<KeyValueBean> routes;
	Handler handler;

	public RouteListAdapter(Context context, ArrayList<KeyValueBean> routes,
			Handler handler) {
		super();
		this.context = context;
		this.routes = routes;
		this.handler = handler;
	}

	@Override
	public View generateView(int position, android.view.ViewGroup parent) {
		// Inflated with a null parent, so the root's XML layout params are not applied.
		return LayoutInflater.from(context).inflate(
				R.layout.item_adapter_route_list_layout, null);
	}

	@Override
	public void fillValues(final int position, View convertView) {
		TextView deleteButton = (TextView) convertView
				.findViewById(R.id.adapter_route_list_delete_button);
		SwipeLayout swipeLayout = (SwipeLayout) convertView
				.findViewById(R.id.adapter_route_list_swipelayout);
		TextView keyTextView = (TextView) convertView
				.findViewById(R.id.adapter_route_list_key_textview);
		TextView valueTextView = (TextView) convertView
				.findViewById(R.id.adapter_route_list_value_textview);
		keyTextView.setText(routes.get(position).getKey());
		valueTextView.setText(routes.get(position).getValue());

		// A new listener on each bind keeps the captured position matched to the recycled row's
		// current item.
		deleteButton.setOnClickListener(new DeleteRouteClickListener(this,
				swipeLayout, position));
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Tells the swipe library which child of the row is the SwipeLayout.
		return R.id.adapter_route_list_swipelayout;
	}

	@Override
	public int getCount() {
		return routes.size();
	}

	@Override
	public Object getItem(int position) {
		return routes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
