/*
 * Validates the edited hotel name and phone when the input dialog is confirmed. If both are
 * non-empty after trimming, it starts an update task for the hotel that the originating row points
 * to.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.EditText;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.widgets.OnInputConfirmListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

import common.AppUtils;

final class EditHotelDialogListener implements OnInputConfirmListener {

    private EditHotelClickListener clickListener;

    EditHotelDialogListener(EditHotelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onInputConfirmed(PopupDialog dialog, EditText nameEdit, EditText phoneEdit,
                                 EditText mark) {

        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();

        // Name is checked before phone, so at most one toast appears; on either failure the dialog
        // is left open.
        if (AppUtils.isEmpty(name)) {
            AppUtils.showToast(this.clickListener.adapter.context,
                    this.clickListener.adapter.context.getString(R.string.route_hotel_edit_toast_one));
        } else if (AppUtils.isEmpty(phone)) {
            AppUtils.showToast(this.clickListener.adapter.context,
                    this.clickListener.adapter.context.getString(R.string.route_hotel_edit_toast_two));
        } else {
            LogUtils.debug("toEditHotel-->" + phone);
            // The hotel id is looked up in the adapter's list at the captured position. The dialog
            // and the phone field are passed along so the task can close and disable them on
            // success.
            new UpdateRouteHotelTask(this.clickListener.adapter,
                    this.clickListener.adapter.hotels.get(this.clickListener.position).getHotelId(),
                    name, phone, phoneEdit, dialog);
        }
    }
}
