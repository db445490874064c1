/*
 * Backs a photo-picking grid: getView binds each PhotoBean's image and checkbox and tags the cell
 * with its position, and onClick reads that tag to toggle the bean. Checked state lives on the
 * beans while photos mirrors it as a list, so the two change together; after each accepted change
 * the grid redraws and the SelectionListener hears the position.
 */
package com.quavalia.bulter.tally.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.tally.activity.SelectPhotoActivity;
import com.quavalia.bulter.tally.bean.PhotoBean;

import common.AppUtils;

import java.util.ArrayList;

/**
 * Grid of one album's photos. A tap toggles a photo's checked state, at most
 * SelectPhotoActivity.MAX_SELECT at a time; photos holds the checked ones in tap order.
 */
public final class PhotoGridAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	private ArrayList<PhotoBean> items;
	private SelectionListener listener;
	/**
	 * Public so the caller can read the picked photos; it must only change along with the beans'
	 * checked flags.
	 */
	public ArrayList<PhotoBean> photos = new ArrayList<PhotoBean>();

	public PhotoGridAdapter(Context context, ArrayList<PhotoBean> items, SelectionListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_select_photo, null);
			view.setOnClickListener(this);
		}
		PhotoBean photo = items.get(i);
		AppUtils.loadImage("file://" + photo.getPhotoUrl(), (ImageView) view.findViewById(R.id.item_select_photo_img));
		((CheckBox) view.findViewById(R.id.item_select_photo_check)).setChecked(photo.isChecked());
		// Reset on every bind because a recycled cell moves between positions; onClick trusts this
		// tag, not the position the cell was inflated for.
		view.setTag(Integer.valueOf(i));
		return view;
	}

	@Override
	public final void onClick(View v) {
		int position = ((Integer) v.getTag()).intValue();
		PhotoBean photo = items.get(position);
		// Unchecking is always allowed, but a new check is dropped silently once MAX_SELECT photos
		// are held, with no redraw and no callback.
		if (photo.isChecked()) {
			photo.setChecked(false);
			photos.remove(photo);
		} else if (photos.size() < SelectPhotoActivity.MAX_SELECT) {
			photo.setChecked(true);
			photos.add(photo);
		} else {
			return;
		}
		notifyDataSetChanged();
		listener.onSelectionChanged(position);
	}
}
