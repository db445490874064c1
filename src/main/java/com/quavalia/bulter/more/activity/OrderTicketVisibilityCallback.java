/*
 * Records which picker option was chosen and shows the ID card fields only for the option labelled
 * like index 1.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class OrderTicketVisibilityCallback implements OnDialogItemClickListener {
	private OrderTicketHandleActivity activity;
	
	OrderTicketVisibilityCallback(OrderTicketHandleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int which, Object value) {
		// pickerValue holds the index as text, e.g. "1" for the second option.
		activity.pickerValue = which + "";
		activity.pickerView.setText(activity.pickerOptions[which]);
		// Labels are compared, not indexes, so any option whose text equals option 1's text also
		// shows idCardLayout. All other options hide it with GONE.
		if (activity.pickerOptions[which].equals(activity.pickerOptions[1])) {
			activity.idCardLayout.setVisibility(View.VISIBLE);
		} else {
			activity.idCardLayout.setVisibility(View.GONE);
		}
		dialog.dismiss();
	}
}
