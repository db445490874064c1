/*
 * Applies a choice from the option popup to OrderFoodHandleActivity. The tapped position is saved
 * as text in placeholder (position 2 becomes "2"), the matching optionNames entry is shown in
 * optionText, and the dialog closes.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class FoodSpinnerListener implements OnDialogItemClickListener {

	private OrderFoodHandleActivity activity;

	FoodSpinnerListener(OrderFoodHandleActivity foodHandleActivity) {
		activity = foodHandleActivity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object object) {
		activity.placeholder = String.valueOf(position);
		activity.optionText.setText(activity.optionNames[position]);
		dialog.dismiss();
	}
}
