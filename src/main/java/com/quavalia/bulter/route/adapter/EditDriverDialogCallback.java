/*
 * Checks the edit dialog's input and, when a name is present, starts an update for the driver at
 * the owner's position.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.EditText;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.widgets.OnInputConfirmListener;
import com.quavalia.bulter.system.widgets.PopupDialog;
import common.AppUtils;

final class EditDriverDialogCallback implements OnInputConfirmListener {

	private EditDriverClickListener owner;

	EditDriverDialogCallback(EditDriverClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onInputConfirmed(PopupDialog dialog, EditText nameView,
			EditText phoneView, EditText plateView) {
		String updateNickNameString = nameView.getText().toString().trim();
		String updateMobilePhoneString = phoneView.getText().toString().trim();
		String updatePlateNumberString = plateView.getText().toString().trim();
		// Only the name is required; an empty phone or plate is sent as it is. After the warning
		// the dialog is not dismissed, so the user can correct it.
		if (AppUtils.isEmpty(updateNickNameString)) {
			AppUtils.showToast(
					owner.adapter.context,
					owner.adapter.context
							.getString(R.string.route_toast_warn_driver_name_empty));
		} else {
			// The plate field and dialog go to the task, which disables the field and dismisses
			// the dialog only on success.
			new UpdateDriverTask(owner.adapter, updateNickNameString,
					owner.adapter.items.get(owner.position).getDriverId(),
					updateMobilePhoneString, updatePlateNumberString,
					plateView, dialog);
		}
	}
}
