/*
 * Click handler for the shopping list's top add bar; it opens ShoppingAddActivity for a result
 * with RenderAccountActivity.requestCode, like the footer button.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;

import common.AppUtils;

import com.quavalia.bulter.tally.activity.RenderAccountActivity;
import com.quavalia.bulter.tally.activity.ShoppingAddActivity;

final class ShoppingAddClickListener implements View.OnClickListener {

	private AccountListView owner;

	ShoppingAddClickListener(AccountListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AppUtils.startActivityForResult(owner.context,
				ShoppingAddActivity.class,
				RenderAccountActivity.requestCode);
	}
}
