package com.quavalia.bulter.tally.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.adapter.PhotoGridAdapter;
import com.quavalia.bulter.tally.bean.PhotoBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择相册中的图片（多选）。Opened by PhotoAlbumActivity (request code 2) with the album's photos
 * under ex_pic_infs, its name under ex_album_title and the free slots under
 * addaccountpaper_availableCount. Returns img_urls (picked paths) and imgs (compressed copies).
 */
public class SelectPhotoActivity extends BaseActivity {
	public static int MAX_SELECT = 15;

	Handler context = new SelectPhotoHandler(this);
	TitleView titleView;
	private GridView gridView;
	PhotoGridAdapter adapter;
	boolean hasSelection = false;
	String selectedIds = "";
	String defaultTitle = "";
	HashMap<Integer, String> selectedPhotos = new HashMap<Integer, String>();
	ArrayList<PhotoBean> imageList = new ArrayList<PhotoBean>();
	ArrayList<PhotoBean> photoList = imageList;
	private ArrayList<PhotoBean> albumPhotos = new ArrayList<PhotoBean>();

	/**
	 * Builds the result off the UI thread, since compressing the picked images takes a while.
	 */
	static void returnSelection(SelectPhotoActivity activity) {
		new Thread(new SelectPhotoResultRunnable(activity)).start();
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_select_photo;
	}

	@Override
	protected final void initViews() {
		Bundle b = getIntent().getExtras();
		if (b != null) {
			if (b.getSerializable(getString(R.string.ex_pic_infs)) != null) {
				albumPhotos = (ArrayList<PhotoBean>) b.getSerializable(getString(R.string.ex_pic_infs));
			}
			defaultTitle = b.getString(getString(R.string.ex_album_title), "");
			MAX_SELECT = b.getInt(getString(R.string.addaccountpaper_availableCount), 15);
		}
	}

	@Override
	protected final void initData() {
		titleView = (TitleView) findViewById(R.id.title_view);
		gridView = (GridView) findViewById(R.id.photo_grid);
		titleView.setTitle(defaultTitle);
		adapter = new PhotoGridAdapter(this, imageList, new SelectPhotoSelectionListener(this));
		gridView.setAdapter(adapter);
		new SelectPhotoLoadTask(this).execute();
	}

	@Override
	protected final void initListeners() {
		titleView.setLeftIcon(R.drawable.selector_back_btn, new SelectPhotoCloseListener(this));
		titleView.setRightButtonRes(R.string.ok, new SelectPhotoConfirmListener(this));
	}

	/**
	 * The album's photos, all unchecked; runs on SelectPhotoLoadTask's worker thread.
	 */
	final ArrayList loadImages() {
		ArrayList<PhotoBean> photos = new ArrayList<PhotoBean>();
		for (PhotoBean photo : albumPhotos) {
			photo.setChecked(false);
			photos.add(photo);
		}
		return photos;
	}

	@Override
	public void onClick(View v) {
	}
}
