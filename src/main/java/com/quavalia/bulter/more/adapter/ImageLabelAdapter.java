/*
 * Binds ContactBean entries to rows holding one image and one name label. A row is inflated only
 * when no view is offered for reuse. Its two children are cached in an ImageLabelHolder stored as
 * the view's tag. Each call sets the label text and then the image address from the item at the
 * given position.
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
import com.quavalia.bulter.more.bean.ContactBean;

import java.util.ArrayList;

public final class ImageLabelAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ContactBean> items;
	public ImageLabelAdapter(Context context, ArrayList<ContactBean> items) {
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
		ImageLabelHolder holder;
		if(view == null) {
			holder = new ImageLabelHolder();
			// The label row has no subtitle, so only the image and title are looked up and cached.
			view = View.inflate(context, R.layout.adapter_more_imagelabel, null);
			holder.image = (SimpleDraweeView)view.findViewById(R.id.label_image);
			holder.title = (TextView)view.findViewById(R.id.label_title);
			view.setTag(holder);
		} else {
			holder = (ImageLabelHolder)view.getTag();
		}
		holder.title.setText(items.get(position).getName());
		// The image address is the fixed prefix joined with the contact's image path.
		holder.image.setImageURI(Uri.parse("http://images.example/"+items.get(position).getImageUrl()));
		return view;
	}
}
