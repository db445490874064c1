/*
 * Binds ScenicCategoryBean entries to rows with an image, a name, a note and three divider views.
 * Child views are cached in a DividedImageHolder stored as the row's tag. Each getView call sets
 * the visibility of all three dividers from the row's position, so a recycled row never keeps the
 * dividers of the row it last showed.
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
import com.quavalia.bulter.more.bean.ScenicCategoryBean;

import java.util.ArrayList;

public final class DividedImageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ScenicCategoryBean> items;
	public DividedImageAdapter(Context context, ArrayList<ScenicCategoryBean> items) {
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
	public View getView(int position, View view, ViewGroup parent) {
		DividedImageHolder holder;
		if(view == null) {
			holder = new DividedImageHolder();
			view = View.inflate(context, R.layout.adapter_more_dividedimage, null);
			holder.topDivider = view.findViewById(R.id.top_divider);
			holder.middleDivider = view.findViewById(R.id.middle_divider);
			holder.bottomDivider = view.findViewById(R.id.bottom_divider);
			holder.image = (SimpleDraweeView)view.findViewById(R.id.divided_image);
			holder.title = (TextView)view.findViewById(R.id.divided_title);
			holder.subtitle = (TextView)view.findViewById(R.id.divided_subtitle);
			view.setTag(holder);
		} else {
			holder = (DividedImageHolder)view.getTag();
		}
		// Only position 0 shows the top divider, which draws a single line above the whole list.
		if(position == 0) {
			holder.topDivider.setVisibility(View.VISIBLE);
		} else {
			holder.topDivider.setVisibility(View.GONE);
		}
		// The last row swaps the middle divider for the bottom one. With three items, positions 0
		// and 1 show the middle divider and position 2 shows the bottom one. A one-item list shows
		// both the top and bottom dividers on that single row.
		if(position == items.size() - 1) {
			holder.middleDivider.setVisibility(View.GONE);
			holder.bottomDivider.setVisibility(View.VISIBLE);
		} else {
			holder.middleDivider.setVisibility(View.VISIBLE);
			holder.bottomDivider.setVisibility(View.GONE);
		}
		// The image address is the fixed prefix plus the category's image path, and the title and
		// subtitle come from the category name and note.
		holder.image.setImageURI(Uri.parse("http://images.example/"+items.get(position).getCategoryTypeImgUrl()));
		holder.title.setText(items.get(position).getCategoryTypeName());
		holder.subtitle.setText(items.get(position).getCategoryTypeNot());
		return view;
	}

}
