/*
 * Validates the hotel dialog when it is confirmed. An empty trimmed name, or failing that an empty
 * trimmed address, shows a prompt toast and stops there. Otherwise the trimmed name and address go
 * to JourneyActivity.addHotel together with the dialog.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;

/**
 * 酒店表单提交监听器 — 验证酒店名称和地址，调用 addHotelInfo
 */
final class HotelFormSubmitListener implements
        com.quavalia.bulter.system.widgets.OnInputConfirmListener {
    private JourneyActivity activity;

    HotelFormSubmitListener(JourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInputConfirmed(com.quavalia.bulter.system.widgets.PopupDialog dialog, android.widget.EditText nameField, android.widget.EditText addressField, android.widget.EditText phoneField) {
        if (common.AppUtils.isEmpty(nameField.getText().toString().trim())) {
            common.AppUtils.showToast(activity, activity.getString(R.string.input_hotel_name));
        } else if (common.AppUtils.isEmpty(addressField.getText().toString().trim())) {
            common.AppUtils.showToast(activity, activity.getString(R.string.input_hotel_addresss));
        } else {
            // The address field is passed last as the field handed on to addHotel; the phoneField
            // parameter is never read here.
            JourneyActivity.addHotel(activity, dialog, nameField.getText().toString().trim(), addressField.getText().toString().trim(), addressField);
        }
    }
}
