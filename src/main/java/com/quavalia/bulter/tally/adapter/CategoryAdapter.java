/*
 * Shows photo albums in a list, one row per PhotoAlbum with a cover image, the album name and a
 * formatted count. getView reuses convertView through a CategoryHolder stored in the view's tag.
 * As a result, findViewById runs only when a row is first inflated, and later fills just rebind
 * data.
 */
package com.quavalia.bulter.tally.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.bulter.R;
import common.AppUtils;
import com.quavalia.bulter.tally.bean.PhotoAlbum;
import com.quavalia.bulter.tally.bean.PhotoBean;

import java.util.List;

public final class CategoryAdapter extends BaseAdapter{
    private Context context;
    private List<PhotoAlbum> items;
    
    public CategoryAdapter(Context context, List<PhotoAlbum> photos)
    {
        this.context = context;
        items = photos;
    }

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final long getItemId(int i) {
		return 0L;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		CategoryHolder holder;
        // A null view means nothing can be recycled: inflate the row and cache its three child
        // views in a new holder on the tag.
        if(view==null){
        	view= LayoutInflater.from(context).inflate(R.layout.item_photo_album, null);
        	holder=new CategoryHolder(this, (byte) 0);
        	holder.imageView=(ImageView)view.findViewById(R.id.item_photoalbum_img_photo);
        	holder.nameView=(TextView)view.findViewById(R.id.item_photoalbum_txt_name);
        	holder.countView=(TextView)view.findViewById(R.id.item_photoalbum_txt_number);        	
        	view.setTag(holder);
        }else{
        	holder=(CategoryHolder)view.getTag();
        }        
        AppUtils.loadImage("file://" + ((PhotoBean) items.get(i).getBitList().get(0)).getPhotoUrl(), holder.imageView);
		holder.nameView.setText(items.get(i).getName());			
		holder.countView.setText(String.format(context.getString(R.string.format_counts), items.get(i).getCount()));
		return view;
	}
}
