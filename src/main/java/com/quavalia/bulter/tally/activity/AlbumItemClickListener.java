/*
 * Opens the photo picker for a tapped album. The album at the clicked position supplies its photo
 * list and name, which are added to the activity's shared extras bundle and passed to
 * SelectPhotoActivity, started for a result with request code 2.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.R;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.tally.bean.PhotoBean;

import common.AppUtils;

import java.util.ArrayList;

final class AlbumItemClickListener implements AdapterView.OnItemClickListener {

	private PhotoAlbumActivity activity;

	AlbumItemClickListener(PhotoAlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long index) {
		// The position indexes activity.albums directly, so the adapter must show albums in the
		// same order as that list.
		ArrayList<PhotoBean> data = this.activity.albums.get(position).getBitList();
		this.activity.extras.putSerializable(this.activity.getString(R.string.ex_pic_infs), data);
		this.activity.extras.putString(this.activity.getString(R.string.ex_album_title), this.activity.albums.get(position).getName());

		AppUtils.startActivityForResult(this.activity, com.quavalia.bulter.tally.activity.SelectPhotoActivity.class,
				this.activity.extras, 2);
	}
}
