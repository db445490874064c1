/*
 * Recomputes the total in totalText after every edit of a watched field, using the activity's
 * sumInputs; the other two callbacks do nothing.
 */
package com.quavalia.bulter.tally.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class RestaurantTextWatcher implements TextWatcher {

	private RestaurantAddActivity activity;

	RestaurantTextWatcher(RestaurantAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		// 输入金额的事件
		activity.totalText.setText(activity.sumInputs());
	}

}
