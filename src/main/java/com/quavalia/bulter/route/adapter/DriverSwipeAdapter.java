/*
 * Swipeable list adapter for the route's drivers. generateView inflates a row, and fillValues
 * binds it each time: text from the DriverBean, dividers and icons by position and content, and
 * click behavior chosen by the driver's add type. Type 1 rows can be swiped to delete and tapped
 * to edit, which leads to DeleteDriverTask and UpdateDriverTask. Both tasks call
 * listener.refresh() on success, so setListener must be called first.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.DriverBean;
import common.AppUtils;

import java.util.ArrayList;

/**
 * 
 * Description: 司机列表适配器
 * 
 * 
 */
public final class DriverSwipeAdapter extends BaseSwipeAdapter {
	/**
	 * context, items and listener are package-visible because the listeners and tasks read them
	 * directly.
	 */
	Context context;
	ArrayList<DriverBean> items;

	RefreshCallback listener;

	public DriverSwipeAdapter(Context context, ArrayList<DriverBean> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public View generateView(int position, android.view.ViewGroup parent) {
		// Inflated with a null parent, so the root's layout params from the XML are not applied.
		return LayoutInflater.from(context).inflate(
				R.layout.item_adapter_driver_swipe, null);
	}

	@Override
	public void fillValues(final int position, View convertView) {
		TextView deleteView = (TextView) convertView
				.findViewById(R.id.adapter_driver_swipe_delete_button);
		final SwipeLayout swipeLayout = (SwipeLayout) convertView
				.findViewById(R.id.adapter_driver_swipe_swipelayout);
		RelativeLayout relativeLayout = (RelativeLayout) convertView
				.findViewById(R.id.adapter_driver_swipe_row_layout);
		final TextView dialView = (TextView) convertView
				.findViewById(R.id.adapter_driver_swipe_dial_icon);
		final TextView phoneIconView = (TextView) convertView
				.findViewById(R.id.adapter_driver_swipe_phone_icon);
		final TextView phoneLabelView = (TextView) convertView
				.findViewById(R.id.adapter_driver_swipe_phone_label);

		// 列表项上部分隔条
		View firstDivider = convertView
				.findViewById(R.id.adapter_driver_swipe_divider_view_top);
		// 列表底部分隔条
		View bottomDivider = convertView
				.findViewById(R.id.adapter_driver_swipe_divider_view_bottom);

		final TextView nameView = (TextView) convertView
				.findViewById(R.id.adapter_driver_swipe_name);

		final TextView plateView = (TextView) convertView
				.findViewById(R.id.adapter_driver_swipe_plate);

		final TextView phoneView = (TextView) convertView
				.findViewById(R.id.adapter_driver_swipe_phone);

		// 设置给名称
		nameView.setText(items.get(position).getDriverName());

		// 设置给车牌号
		plateView.setText(items.get(position).getDriverCarNumber());

		phoneView.setText(items.get(position).getDriverPhone());

		// Only the last row hides its bottom divider; with 3 items, that is position 2.
		if (position == getCount() - 1)
			bottomDivider.setVisibility(View.GONE);
		else
			bottomDivider.setVisibility(View.VISIBLE);

		// Only the first row shows the top divider.
		if (position == 0)
			firstDivider.setVisibility(View.VISIBLE);
		else
			firstDivider.setVisibility(View.GONE);

		// 车牌号不为空时可见
		if (AppUtils.isEmpty(plateView.getText().toString().trim()))
			dialView.setVisibility(View.GONE);
		else
			dialView.setVisibility(View.VISIBLE);

		// 电话号码不为空时设置电话号码图标可见
		if (AppUtils.isEmpty(phoneView.getText().toString().trim())) {
			phoneIconView.setVisibility(View.GONE);
			phoneLabelView.setVisibility(View.GONE);
		} else {
			phoneIconView.setVisibility(View.VISIBLE);
			phoneLabelView.setVisibility(View.VISIBLE);
		}

		// Visibility is restored here because DeleteDriverClickListener sets the layout to GONE
		// and recycled views keep that state.
		if (swipeLayout.getVisibility() == View.GONE) {
			swipeLayout.setVisibility(View.VISIBLE);
		}

		// getDriverAddType must be a numeric string, or parseInt throws. Values other than 0 and 1
		// match neither branch, so a recycled row keeps its previous colors and listeners.
		if (Integer.parseInt(items.get(position).getDriverAddType()) == 0) {
			// 不可滑动删除
			nameView.setTextColor(context.getResources().getColor(
					R.color.background_blue));
			plateView.setTextColor(context.getResources().getColor(
					R.color.background_blue));

			// Fixed rows cannot be swiped open to reveal the delete button.
			swipeLayout.setSwipeEnabled(false);
			// 点击电话号码拨号
			phoneView.setOnClickListener(new DriverDialClickListener(this,
					phoneView));
			// Row taps go to a no-op listener, which replaces any edit listener left from a
			// recycled type 1 row.
			relativeLayout.setOnClickListener(new NoOpClickListener(this));
		} else if (Integer.parseInt(items.get(position).getDriverAddType()) == 1) {
			// 可滑动删除和点击编辑
			nameView.setTextColor(context.getResources().getColor(
					R.color.background_green));
			plateView.setTextColor(context.getResources().getColor(
					R.color.background_green));

			swipeLayout.setSwipeEnabled(true);
			// 点击电话号码拨号
			phoneView.setOnClickListener(new DriverPhoneClickListener(this,
					phoneView));
			// The position captured now is used at click time to look up the driver id.
			deleteView.setOnClickListener(new DeleteDriverClickListener(this,
					swipeLayout, position));
			relativeLayout.setOnClickListener(new EditDriverClickListener(this,
					nameView, phoneView, plateView, position));

		}
	}

	public void setListener(RefreshCallback listener) {
		this.listener = listener;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.adapter_driver_swipe_swipelayout;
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
		// Ids are plain positions, so they change when items shift.
		return position;
	}

}
