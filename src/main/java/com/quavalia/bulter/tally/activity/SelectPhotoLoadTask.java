/*
 * Loads images off the UI thread through the activity's loadImages, then appends them to imageList
 * and refreshes the adapter on the UI thread.
 */
package com.quavalia.bulter.tally.activity;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * 加载图片
 */
final class SelectPhotoLoadTask extends AsyncTask {
	private SelectPhotoActivity activity;
	
	SelectPhotoLoadTask(SelectPhotoActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	protected final Object doInBackground(Object... params) {
		return this.activity.loadImages();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// The result must be a non-null ArrayList, because it is cast and passed to addAll.
		ArrayList pictureList = (ArrayList) result;
		activity.imageList.addAll(pictureList);
		activity.adapter.notifyDataSetChanged();
	}
}
