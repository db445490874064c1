/*
 * Shows a bottom-anchored list dialog with the delete_image items and an empty title. The chosen
 * item is handled by ImageDeleteListener, which reaches the activity through this listener.
 */
package com.quavalia.bulter.tally.activity;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;

import common.AppUtils;

/**
 * 删除图片菜单
 */
final class ImageBrowseMenuClickListener implements View.OnClickListener {
	/**
	 * Package-visible so ImageDeleteListener can reach the activity through its owner reference.
	 */
	final SelectImageBrowseActivity activity;

	ImageBrowseMenuClickListener(SelectImageBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		String title = "";
		Resources res = activity.getResources();
		String[] items = res.getStringArray(R.array.delete_image);
		int gravity = Gravity.BOTTOM;

		OnDialogItemClickListener listener = new ImageDeleteListener(this);
		AppUtils.showList(activity, title, items, gravity, null,
				listener);
	}
}
