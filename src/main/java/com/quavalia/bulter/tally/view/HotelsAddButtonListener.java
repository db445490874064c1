/*
 * Click handler for the add button in the hotel list footer; it opens HotelsAddActivity for a
 * result using RenderAccountActivity.requestCode.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;

import common.AppUtils;

import com.quavalia.bulter.tally.activity.HotelsAddActivity;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;

final class HotelsAddButtonListener implements View.OnClickListener {

	private HotelsListView owner;

	HotelsAddButtonListener(HotelsListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AppUtils.startActivityForResult(owner.context,
				HotelsAddActivity.class,
				RenderAccountActivity.requestCode);
		
	}
}
