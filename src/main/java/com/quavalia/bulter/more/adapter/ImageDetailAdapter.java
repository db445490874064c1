/*
 * Binds InfoListBean entries to rows showing an image, a title and an intro text. It reuses the
 * same row layout and view ids as CoverListAdapter but caches the children in an
 * ImageDetailHolder. The holder is stored as the row's tag and read back when the list recycles a
 * view. Item ids are the row positions.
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
import com.quavalia.bulter.more.bean.InfoListBean;

import java.util.ArrayList;

public final class ImageDetailAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<InfoListBean> items;
	public ImageDetailAdapter(Context context, ArrayList<InfoListBean> items) {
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
	public long getItemId(int position) {
		// The id is simply the position, so ids change whenever items are inserted or removed
		// ahead of a row.
		return position;
	}

	@Override
	public View getView(int position, View  view, ViewGroup parent) {
		ImageDetailHolder holder;
		if(view == null) {
			holder = new ImageDetailHolder();
			// This inflates the cover-list row layout, so the ids image, title and subtitle below
			// must exist in that layout.
			view = View.inflate(context, R.layout.adapter_more_coverlist, null);
			holder.image = (SimpleDraweeView)view.findViewById(R.id.image);
			holder.title = (TextView)view.findViewById(R.id.title);
			holder.subtitle = (TextView)view.findViewById(R.id.subtitle);
			view.setTag(holder);
		} else {
			holder = (ImageDetailHolder)view.getTag();
		}
		holder.image.setImageURI(Uri.parse("http://images.example/"+items.get(position).getImg()));
		holder.title.setText(items.get(position).getTitle());
		holder.subtitle.setText(items.get(position).getIntro());
		return view;
	}
}
