/*
 * Binds ScenicBean ticket entries to rows showing an image, a ticket name and a ticket note. The
 * row layout is inflated only when no view is offered for reuse. Its children are cached in an
 * ImageCaptionHolder set as the view's tag and read back from that tag on recycled rows. Every
 * call rewrites all three views from the item at the given position.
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
import com.quavalia.bulter.more.bean.ScenicBean;

import java.util.ArrayList;

public final class ImageCaptionAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ScenicBean> items;
	public ImageCaptionAdapter(Context context, ArrayList<ScenicBean> items) {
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
		ImageCaptionHolder holder;
		// Inflation and the findViewById lookups happen only for new rows; recycled rows skip
		// straight to binding.
		if(view == null) {
			holder = new ImageCaptionHolder();
			view = View.inflate(context, R.layout.adapter_more_imagecaption, null);
			holder.image = (SimpleDraweeView)view.findViewById(R.id.caption_image);
			holder.title = (TextView)view.findViewById(R.id.caption_title);
			holder.subtitle = (TextView)view.findViewById(R.id.caption_subtitle);
			view.setTag(holder);
		} else {
			holder = (ImageCaptionHolder)view.getTag();
		}
		// The image address is the fixed prefix joined with the ticket's image path.
		holder.image.setImageURI(Uri.parse("http://images.example/"+items.get(position).getTicketInfoImgUrl()));
		holder.title.setText(items.get(position).getTicketInfoName());
		holder.subtitle.setText(items.get(position).getTicketInfoNote());
		return view;
	}

}
