/*
 * Builds the album list off the UI thread. doInBackground queries MediaStore and groups the rows
 * by bucket name, and onPostExecute hands the list to the callback if one was set before the task
 * finished.
 */
package com.quavalia.bulter.system.callback;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.quavalia.bulter.tally.bean.PhotoAlbum;
import com.quavalia.bulter.tally.bean.PhotoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the device's images from MediaStore, newest first, grouped into one PhotoAlbum per folder
 * (bucket), and hands the albums to the callback on the UI thread.
 */
public final class AlbumLoadTask extends AsyncTask<Boolean, Void, ArrayList<PhotoAlbum>> {
	private Context context;
	private DataLoadCallback callback;

	public AlbumLoadTask(Context context) {
		this.context = context;
	}

	public final void setCallback(DataLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	protected final ArrayList<PhotoAlbum> doInBackground(Boolean... params) {
		// LinkedHashMap keeps buckets in first-seen order, and rows arrive newest first, so albums
		// are ordered by their newest image.
		LinkedHashMap<String, PhotoAlbum> albums = new LinkedHashMap<String, PhotoAlbum>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
				null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
		// A null cursor yields an empty album list.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column indexes follow the projection: 0 is _ID, 1 is DATA and 2 is
				// BUCKET_DISPLAY_NAME.
				String bucket = cursor.getString(2);
				PhotoAlbum album = albums.get(bucket);
				if (album == null) {
					album = new PhotoAlbum();
					album.setName(bucket);
					albums.put(bucket, album);
				}
				PhotoBean photo = new PhotoBean();
				photo.setPhotoId(cursor.getString(0));
				photo.setPhotoUrl(cursor.getString(1));
				album.getBitList().add(photo);
				// The count is rewritten after every add, so three rows in one bucket leave it as
				// "3".
				album.setCount(String.valueOf(album.getBitList().size()));
			}
			cursor.close();
		}
		return new ArrayList<PhotoAlbum>(albums.values());
	}

	@Override
	protected final void onPostExecute(ArrayList<PhotoAlbum> result) {
		// Without a callback the result is dropped.
		if (callback != null) {
			callback.onDataLoaded(result);
		}
	}
}
