/*
 * Dialog callback for the weather screen when city data is not ready.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class WeatherCancelCallback implements OnDialogItemClickListener {
	private WeatherInfoActivity activity;
	WeatherCancelCallback(WeatherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int which, Object message) {
		dialog.dismiss();
		// Whatever item is clicked, it closes the dialog and then asks the city picker to show
		// itself.
		activity.cityPicker.showPicker();
	}
}
