/*
 * Binds OrderInfoBean entries to order rows showing a name, a quantity, a unit price, a total, an
 * image, an arrival date and a coloured status label. Child views are cached in an OrderHolder
 * stored as the row's tag. getView refills every field on each call. The numeric status code
 * selects both the label text, from the more_order_status string array, and its text colour.
 */
package com.quavalia.bulter.more.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.OrderInfoBean;
import com.quavalia.bulter.system.util.TimeUtils;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<OrderInfoBean> items;
	public OrderListAdapter(Context context, ArrayList<OrderInfoBean> items) {
		super();
		this.context = context;
		this.items = items;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Unlike most adapters here, this returns the bean itself, so click handlers can read the
		// order through the list's getItemAtPosition.
		return items.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View  view, ViewGroup parent) {
		OrderHolder holder;
		if(view == null) {
			holder = new OrderHolder();
			view = View.inflate(context, R.layout.adapter_more_orderlist, null);
			holder.title = (TextView)view.findViewById(R.id.order_title);
			holder.total = (TextView)view.findViewById(R.id.order_total);
			holder.subtotal = (TextView)view.findViewById(R.id.order_subtotal);
			holder.status = (TextView)view.findViewById(R.id.order_status);
			holder.quantity = (TextView)view.findViewById(R.id.order_quantity);
			holder.date = (TextView)view.findViewById(R.id.order_date);
			holder.image = (SimpleDraweeView)view.findViewById(R.id.order_image);
			view.setTag(holder);
		} else {
			holder = (OrderHolder)view.getTag();
		}
		holder.title.setText(items.get(position).getName());
		// The quantity resource is used as a format string, with the item's count as its single
		// argument.
		holder.quantity.setText(String.format(context.getString(R.string.more_order_quantity), items.get(position).getCount()));
		// Unit price and total are shown as the raw value with the more_order_value suffix string
		// appended.
		holder.subtotal.setText(items.get(position).getPrice()+context.getString(R.string.more_order_value));
		holder.total.setText(items.get(position).getTotal()+context.getString(R.string.more_order_value));
		holder.image.setImageURI(Uri.parse("http://images.example/"+items.get(position).getImgUrl()));
		
		// The arrival time is reformatted by TimeUtils with the pattern yyyy-MM-dd, so only the
		// date part is shown.
		String date = TimeUtils.reformatDateTime(items.get(position).getArrivedTime(), "yyyy-MM-dd");
		holder.date.setText(date);
		// Starts empty so that an unknown status code shows a blank label.
		String status="";
		// Status code n reads entry n + 1 of the array, so entry 0 is never used here. For
		// example, code 2 gives entry 3 in the primarydark colour, while codes 3 to 5 all use the
		// grey colour. Any other code falls to default, which leaves the label empty and does not
		// touch the colour, so the view keeps whatever colour was last set on it.
		switch (Integer.valueOf(items.get(position).getStatus())) {
		case 0:
			status = context.getResources().getStringArray(R.array.more_order_status)[1];
			holder.status.setTextColor(context.getResources().getColor(R.color.primary));
			break;
		case 1:
			status = context.getResources().getStringArray(R.array.more_order_status)[2];
			holder.status.setTextColor(context.getResources().getColor(R.color.primary));
			break;
		case 2:
			status = context.getResources().getStringArray(R.array.more_order_status)[3];
			holder.status.setTextColor(context.getResources().getColor(R.color.primarydark));
			break;
		case 3:
			status = context.getResources().getStringArray(R.array.more_order_status)[4];
			holder.status.setTextColor(context.getResources().getColor(R.color.textgray));
			break;
		case 4:
			status = context.getResources().getStringArray(R.array.more_order_status)[5];
			holder.status.setTextColor(context.getResources().getColor(R.color.textgray));
			break;
		case 5:
			status = context.getResources().getStringArray(R.array.more_order_status)[6];
			holder.status.setTextColor(context.getResources().getColor(R.color.textgray));
			break;
		default:
			break;
		}
		holder.status.setText(status);
		return view;
	}
}
