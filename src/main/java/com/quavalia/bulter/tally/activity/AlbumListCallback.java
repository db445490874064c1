/*
 * Receives the loaded album list and stores it on PhotoAlbumActivity. It then builds a
 * CategoryAdapter over that list for the list view and removes the loading view from the root
 * layout.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.system.callback.DataLoadCallback;
import com.quavalia.bulter.tally.adapter.CategoryAdapter;
import com.quavalia.bulter.tally.bean.PhotoAlbum;

import java.util.ArrayList;

final class AlbumListCallback implements DataLoadCallback {

	private PhotoAlbumActivity activity;

	AlbumListCallback(PhotoAlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDataLoaded(ArrayList<PhotoAlbum> data) {
		// Stored before the adapter is built, so AlbumItemClickListener later indexes the same
		// list that the adapter shows.
		this.activity.albums = data;
		this.activity.albumAdapter = new CategoryAdapter(this.activity, this.activity.albums);
		this.activity.listView.setAdapter(this.activity.albumAdapter);
		PhotoAlbumActivity.removeViewSafely(this.activity.rootLayout, PhotoAlbumActivity.getLoadingView(this.activity));
	}
}
