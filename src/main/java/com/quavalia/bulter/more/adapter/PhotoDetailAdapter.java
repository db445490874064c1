/*
 * Binds RestaurantBean entries to rows showing a photo, a name, a location and a formatted type
 * line. Child views are looked up once per inflated row and kept in a PhotoDetailHolder as the
 * view's tag. Recycled rows read that holder back. Every call then rewrites all four views from
 * the item at the given position.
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
import com.quavalia.bulter.more.bean.RestaurantBean;

import java.util.ArrayList;

public final class PhotoDetailAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<RestaurantBean> items;
	public PhotoDetailAdapter(Context context, ArrayList<RestaurantBean> items) {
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
		PhotoDetailHolder holder;
		if(view == null) {
			holder = new PhotoDetailHolder();
			// The description view receives the location, and the count view receives the type
			// line, whatever their ids suggest.
			view = View.inflate(context, R.layout.adapter_more_photodetail, null);
			holder.image = (SimpleDraweeView)view.findViewById(R.id.photo_image);
			holder.description = (TextView)view.findViewById(R.id.description);
			holder.title = (TextView)view.findViewById(R.id.photo_title);
			holder.count = (TextView)view.findViewById(R.id.count);
			view.setTag(holder);
		} else {
			holder = (PhotoDetailHolder)view.getTag();
		}
		// The photo address is the fixed prefix joined with the restaurant's image path.
		holder.image.setImageURI(Uri.parse("http://images.example/"+items.get(position).getImg()));
		holder.title.setText(items.get(position).getName());
		holder.description.setText(items.get(position).getLocation());
		// The scenic_photo_info resource is used as a format string with the type name as its
		// argument.
		holder.count.setText(String.format(context.getString(R.string.scenic_photo_info), items.get(position).getTypeName()));
		return view;
	}

}
