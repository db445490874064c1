/*
 * Shows upload images as square grid cells whose side is the size passed to the constructor, with
 * at most 15 cells. A cell whose thumb path is the literal "add" shows the add-photo button
 * stretched to fit. Any other path goes to ImageDisplay with center crop. Views are reused through
 * an ImageHolder kept in the tag.
 */
package com.quavalia.bulter.tally.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.callback.ImageDisplay;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.tally.bean.UploadImageBean;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter
{	
    private Context context;
    private ArrayList<UploadImageBean> images;
	private RelativeLayout.LayoutParams imageParams;
    
	public ImageGridAdapter(Context context, int size, ArrayList<UploadImageBean> imagepaths)
    {
        this.context = context;
        images = imagepaths;
        // One LayoutParams object of size by size pixels is shared by every cell and applied only
        // when a cell is first inflated.
        imageParams = new RelativeLayout.LayoutParams(size, size);
    }

	// at most 15 images are shown
	@Override
	public final int getCount() {
        // For example, 20 images give a count of 15, so positions 15 to 19 are never asked for.
        return images.size()<15 ? images.size() : 15;
	}

	@Override
	public final Object getItem(int i) {
        return images.get(i);
	}

	@Override
	public final long getItemId(int i) {		
        return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ImageHolder holder;
        if(view==null){
        	view=LayoutInflater.from(context).inflate(R.layout.item_image_grid, null);
        	holder=new ImageHolder(this);
        	holder.imageView=(ImageView)view.findViewById(R.id.img_icon);
        	holder.imageView.setLayoutParams(imageParams);
        	view.setTag(holder);
        }else{
        	holder=(ImageHolder)view.getTag();
        }
        // Calling "add".equals instead of the reverse keeps a null thumb path from throwing; it
        // simply falls through to ImageDisplay.
        if("add".equals(images.get(i).getThumbPath())){
        	holder.imageView.setImageResource(R.mipmap.btn_add_photo);
        	// Each branch sets its own scale type because a reused cell may carry the other
        	// branch's setting.
        	holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }else{
        	LogUtils.debug("getImagePath___>"+images.get(i).getThumbPath());
        	ImageDisplay.display(holder.imageView, i, images.get(i).getThumbPath(), ImageView.ScaleType.CENTER_CROP);
        }
        super.notifyDataSetChanged();
        return view;	
	}
}
