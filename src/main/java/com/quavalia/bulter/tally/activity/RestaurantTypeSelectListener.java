/*
 * Applies the chosen restaurant type to typeText, switches which detail layout is visible, then
 * closes the dialog.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class RestaurantTypeSelectListener implements
OnDialogItemClickListener {
	private RestaurantAddActivity activity;

	RestaurantTypeSelectListener(RestaurantAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position,
			Object object) {
		activity.typeText.setText(activity.typeNames[position]);
		final String select = activity.typeNames[position];
		// Entry 0 is matched by text, so any entry named the same as entry 0 also hides the price
		// layout and shows the order layout.
		final String customEdit = activity.typeNames[0];
		if (select.equals(customEdit)) {
			// 自定义不显示人均价格
			activity.priceLayout.setVisibility(View.GONE);
			activity.orderLayout.setVisibility(View.VISIBLE);
		} else {
			// 其他显示人均价格
			activity.priceLayout.setVisibility(View.VISIBLE);
			activity.orderLayout.setVisibility(View.GONE);
		}
		dialog.dismiss();
	}
}
