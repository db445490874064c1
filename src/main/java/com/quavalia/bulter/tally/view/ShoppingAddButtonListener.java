/*
 * Click handler for the add button in the shopping list footer; it opens ShoppingAddActivity for a
 * result with RenderAccountActivity.requestCode.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;

import common.AppUtils;

import com.quavalia.bulter.tally.activity.RenderAccountActivity;
import com.quavalia.bulter.tally.activity.ShoppingAddActivity;

final class ShoppingAddButtonListener implements View.OnClickListener {

	private AccountListView owner;

	ShoppingAddButtonListener(AccountListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AppUtils.startActivityForResult(owner.context,
				ShoppingAddActivity.class,
				RenderAccountActivity.requestCode);
	}
}
