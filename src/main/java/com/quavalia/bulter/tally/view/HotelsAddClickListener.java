/*
 * Click handler for the hotel list's top add bar; like the footer button, it opens
 * HotelsAddActivity with RenderAccountActivity.requestCode.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;

import common.AppUtils;

import com.quavalia.bulter.tally.activity.HotelsAddActivity;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;

final class HotelsAddClickListener implements View.OnClickListener {

	private HotelsListView owner;

	HotelsAddClickListener(HotelsListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AppUtils.startActivityForResult(owner.context,
				HotelsAddActivity.class,
				RenderAccountActivity.requestCode);
	}
}
