/*
 * Opens the driver edit dialog for one row and passes confirmation to EditDriverDialogCallback.
 * The dialog is prefilled with the trimmed name, phone and plate currently shown in that row's
 * views.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;
import android.widget.TextView;

import com.quavalia.bulter.R;
import common.AppUtils;

/**
 * 
 * Description: 编辑司机事件
 * 
 * 
 */
final class EditDriverClickListener implements View.OnClickListener {
	/**
	 * 司机列表适配器
	 */
	final DriverSwipeAdapter adapter;
	private TextView nameView;
	private TextView phoneView;
	private TextView plateView;
	/**
	 * adapter and position are package-visible so the callback can find the context and the driver
	 * id.
	 */
	final int position;

	EditDriverClickListener(DriverSwipeAdapter adapter, TextView nameView,
			TextView phoneView, TextView plateView, int position) {
		this.adapter = adapter;
		this.nameView = nameView;
		this.phoneView = phoneView;
		this.plateView = plateView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Values come from the row's views rather than the bean, so the dialog starts with what
		// the user sees.
		AppUtils.showInputDialog(
				adapter.context,
				adapter.context.getString(R.string.route_driver_dialog_title_manage),
				adapter.context.getString(R.string.route_driver_dialog_label_nickname),
				adapter.context.getString(R.string.route_driver_dialog_label_mobile),
				nameView.getText().toString().trim(), phoneView.getText()
						.toString().trim(), plateView.getText().toString()
						.trim(), adapter.context.getString(R.string.text_cancel),
				adapter.context.getString(R.string.route_driver_dialog_update),
				new EditDriverDialogCallback(this));
	}

}
