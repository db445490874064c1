/*
 * Closes PhotoAlbumActivity on click, with zoom_enter and zoom_exit_reversal as the transition.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.R;

import android.view.View;

final class PhotoAlbumCloseListener implements View.OnClickListener {

	private PhotoAlbumActivity activity;

	PhotoAlbumCloseListener(PhotoAlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
		// Called right after finish() so the override applies to this exit.
		this.activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit_reversal);
	}
}
