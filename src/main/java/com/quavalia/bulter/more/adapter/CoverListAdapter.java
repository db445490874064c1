/*
 * Binds a list of AddressBean entries to list rows, each showing an image, a title and a remark.
 * getView inflates the row layout only when the list gives it no view to reuse. It then stores the
 * looked-up children in a CoverHolder kept as the row's tag. A recycled row gets its holder back
 * from the tag, so every row is refilled from the item at its current position.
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
import com.quavalia.bulter.more.bean.AddressBean;

import java.util.ArrayList;

public final class CoverListAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<AddressBean> items;
	public CoverListAdapter(Context context, ArrayList<AddressBean> items) {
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
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View  view, ViewGroup parent) {
		CoverHolder holder;
		// A null view means there is no row to recycle, so the layout is inflated and its children
		// are looked up once here.
		if(view == null) {
			holder = new CoverHolder();
			view = View.inflate(context, R.layout.adapter_more_coverlist, null);
			holder.image = (SimpleDraweeView)view.findViewById(R.id.image);
			holder.title = (TextView)view.findViewById(R.id.title);
			holder.subtitle = (TextView)view.findViewById(R.id.subtitle);
			view.setTag(holder);
		} else {
			holder = (CoverHolder)view.getTag();
		}
		// The image address is a fixed prefix joined with the item's city string; string
		// concatenation turns a null city into the text "null".
		holder.image.setImageURI(Uri.parse("http://images.example/"+items.get(position).getCity()));
		holder.title.setText(items.get(position).getTitle());
		holder.subtitle.setText(items.get(position).getRemark());
		return view;
	}
}
