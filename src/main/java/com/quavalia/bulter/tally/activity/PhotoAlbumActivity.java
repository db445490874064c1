/*
 * Dialog-width screen listing local photo albums. initData adds a ProgressBar to the root layout
 * and starts an AlbumLoadTask whose results go to AlbumListCallback. getLoadingView and
 * removeViewSafely let code outside the class reach that bar and remove it. When a launched
 * activity returns RESULT_OK with data under request code 2, that intent is passed on as this
 * screen's result and the screen finishes.
 */
package com.quavalia.bulter.tally.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.callback.AlbumLoadTask;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.adapter.CategoryAdapter;
import com.quavalia.bulter.tally.bean.PhotoAlbum;

import java.util.ArrayList;

public class PhotoAlbumActivity extends BaseActivity {

	private TitleView titleView;
	RelativeLayout rootLayout;
	ListView listView;
	ArrayList<PhotoAlbum> albums;
	CategoryAdapter albumAdapter;
	private AlbumLoadTask albumLoader;
	Bundle extras;
	private View loadingView;

	/**
	 * Static accessor that gives package classes the private loadingView.
	 */
	static View getLoadingView(PhotoAlbumActivity activity) {
		return activity.loadingView;
	}

	/**
	 * A null view is ignored, so the call does nothing when there is no loading view to remove.
	 */
	public static void removeViewSafely(RelativeLayout rl, View v) {
		if (v != null) {
			rl.removeView(v);
		}
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.photo_album;
	}

	@Override
	protected final void initViews() {
		// 通过代码去设置宽为填充父窗口
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// extras stays null when the intent carries none.
		if (getIntent().getExtras() != null) {
			extras = getIntent().getExtras();
		}
	}

	@Override
	protected final void initData() {
		titleView = (TitleView) this.findViewById(R.id.my_title_view);
		listView = (ListView) findViewById(R.id.lv_ph_album);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		loadingView = new android.widget.ProgressBar(this);
		// The bar is added before the loader starts, so it is already in the layout when results
		// arrive.
		rootLayout.addView(loadingView);

		albumLoader = new AlbumLoadTask(this);
		albumLoader.setCallback(new AlbumListCallback(this));
		albumLoader.execute(false);
		titleView.setTitle(R.string.picture_local);
	}

	@Override
	protected final void initListeners() {
		titleView.setRightButtonRes(R.string.ok, new PhotoAlbumCloseListener(this));
		listView.setOnItemClickListener(new AlbumItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result only goes on to super.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK
				&& data != null) {
			setResult(Activity.RESULT_OK, data);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);
		}
		return super.onKeyDown(keyCode, event);
	}
}
