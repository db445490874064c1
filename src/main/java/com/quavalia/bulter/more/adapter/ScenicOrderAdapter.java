/*
 * Binds OrderInfoBean entries to scenic order rows showing a name, an arrival date, a quantity, an
 * order time, a total, an image and a coloured status label. Child views are cached in a
 * ScenicOrderHolder kept as the row's tag. A status code picks both the text, from the
 * more_scenic_status array, and the colour. The layout and status array differ from
 * OrderListAdapter, but the binding steps and the code-to-entry mapping are the same.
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
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.TimeUtils;

import java.util.ArrayList;

public final class ScenicOrderAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<OrderInfoBean> items;
	public ScenicOrderAdapter(Context context, ArrayList<OrderInfoBean> items) {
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
		// Returns the bean itself, so a click handler can recover the order from its position.
		return items.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View  view, ViewGroup parent) {
		ScenicOrderHolder holder;
		if(view == null) {
			holder = new ScenicOrderHolder();
			view = View.inflate(context, R.layout.adapter_more_scenicorderlist, null);
			holder.title = (TextView)view.findViewById(R.id.scenic_title);
			holder.total = (TextView)view.findViewById(R.id.scenic_total);
			holder.subtitle = (TextView)view.findViewById(R.id.scenic_subtitle);
			holder.status = (TextView)view.findViewById(R.id.scenic_status);
			holder.quantity = (TextView)view.findViewById(R.id.scenic_quantity);
			holder.date = (TextView)view.findViewById(R.id.scenic_date);
			holder.image = (SimpleDraweeView)view.findViewById(R.id.scenic_image);
			view.setTag(holder);
		} else {
			holder = (ScenicOrderHolder)view.getTag();
		}
		holder.title.setText(items.get(position).getName());
		// Only the date part of the arrival time is shown, reformatted by TimeUtils with the
		// pattern yyyy-MM-dd.
		String date = TimeUtils.reformatDateTime(items.get(position).getArrivedTime(), "yyyy-MM-dd");
		holder.date.setText(date);
		holder.quantity.setText(String.format(context.getString(R.string.more_order_quantity), items.get(position).getCount()));
		// The subtitle shows the order time string exactly as stored, without reformatting.
		holder.subtitle.setText(items.get(position).getOrderTime());
		// The total is the raw value followed by the more_order_value suffix string.
		holder.total.setText(items.get(position).getTotal()+context.getString(R.string.more_order_value));
		holder.image.setImageURI(Uri.parse("http://images.example/"+items.get(position).getImgUrl()));

		// Starts empty so that an unknown status code leaves the label blank.
		String status="";
		// Code n reads entry n + 1 of more_scenic_status, so code 0 gives entry 1 in the primary
		// colour and code 5 gives entry 6 in grey. Entry 0 is skipped. Codes outside 0 to 5 go to
		// default, which leaves the text empty and keeps the view's previous colour.
		switch (Integer.valueOf(items.get(position).getStatus())) {
		case 0:
			status = context.getResources().getStringArray(R.array.more_scenic_status)[1];
			holder.status.setTextColor(context.getResources().getColor(R.color.primary));
			break;
		case 1:
			status = context.getResources().getStringArray(R.array.more_scenic_status)[2];
			holder.status.setTextColor(context.getResources().getColor(R.color.primary));
			break;
		case 2:
			status = context.getResources().getStringArray(R.array.more_scenic_status)[3];
			holder.status.setTextColor(context.getResources().getColor(R.color.primarydark));
			break;
		case 3:
			status = context.getResources().getStringArray(R.array.more_scenic_status)[4];
			holder.status.setTextColor(context.getResources().getColor(R.color.textgray));
			break;
		case 4:
			status = context.getResources().getStringArray(R.array.more_scenic_status)[5];
			holder.status.setTextColor(context.getResources().getColor(R.color.textgray));
			break;
		case 5:
			status = context.getResources().getStringArray(R.array.more_scenic_status)[6];
			holder.status.setTextColor(context.getResources().getColor(R.color.textgray));
			break;
		default:
			break;
		}
		// Logs the chosen label, prefixed with a fixed tag, each time a row is bound.
		LogUtils.debug("MyScenicAdapter"+status);
		holder.status.setText(status);
		return view;
	}
}
